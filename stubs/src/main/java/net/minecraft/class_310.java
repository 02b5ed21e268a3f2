// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** MinecraftClient: the open screen, client ticks and frames; it shares the server's world and player. */
public class class_310 {
    /**
     * The frame is always 427 by 240 in this stub, unlike the game, where the scaled size follows
     * the window.
     */
    private static final int WIDTH = 427, HEIGHT = 240;
    private static class_310 instance;

    public class_437 field_1755;
    private final class_3222 player;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private List<String> lastFrame = List.of();

    public class_310(class_3222 player) {
        this.player = player;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_3222 player() { return player; }

    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
    }

    public void method_1507(class_437 screen) {
        // The old screen only gets a printed line in this stub, unlike the game, which calls
        // removed() on it first.
        if (field_1755 != null) player.server().out("screen closed");
        field_1755 = screen;
        if (screen == null) return;
        screen.init(this, WIDTH, HEIGHT);
        player.server().out("screen opened: " + screen.method_25440().getString());
    }

    public void tick() {
        runTasks();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the entities near the player, then the HUD, then the open screen. */
    public void render() {
        class_332 ctx = new class_332(WIDTH, HEIGHT);
        for (class_1297 e : player.method_37908().entities()) {
            if (e.method_31481() || e.method_5739(player) > 64) continue;
            class_897<?> r = renderers.computeIfAbsent(e.method_5864(), t -> {
                class_5617<?> f = EntityRendererRegistry.get(t);
                return f == null ? null : f.create(new class_5617.class_5618());
            });
            if (r != null) draw(r, e, ctx);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, new class_9779() {});
        // The screen always gets mouse 0,0 and delta 1 in this stub, unlike the game, which passes
        // the real cursor and frame delta.
        if (field_1755 != null) field_1755.method_25394(ctx, 0, 0, 1.0f);
        lastFrame = ctx.drawn();
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_1297> void draw(class_897<T> r, class_1297 e, class_332 ctx) { r.render((T) e, ctx); }

    public List<String> lastFrame() { return lastFrame; }
}
