// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

/** The server: one overworld, its players, the command dispatcher and a queue of work for its thread. */
public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 players = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Consumer<String> output;
    private int ticks;

    /** Opens the world folder, then makes the dispatcher and lets the mods add their commands. */
    public MinecraftServer(Path worldDir, long defaultSeed, Consumer<String> output) {
        this.output = output;
        this.overworld = new class_3218(this, worldDir, defaultSeed);
        class_2170.registerVanilla(dispatcher);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new net.minecraft.class_7157() {}, class_2170.class_5364.field_25419);
    }

    public int method_3780() { return ticks; }

    public class_3324 method_3760() { return players; }

    public class_3218 method_30002() { return overworld; }

    public CommandDispatcher<class_2168> dispatcher() { return dispatcher; }

    /**
     * Always queued here, and run at the next tick or runTasks. The game's server may run a task
     * at once when it is called on its own thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the work handed to the server thread so far. */
    public void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
    }

    public void tick() {
        ticks++;
        runTasks();
        overworld.tick();
        for (var p : players.method_14571()) p.method_5773();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Stops: the mods hear of it, then the world and its states are saved. */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        try {
            overworld.save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A line for the player's screen, stamped with the server tick. */
    public void out(String line) {
        output.accept("[" + ticks + "] " + line);
    }
}
