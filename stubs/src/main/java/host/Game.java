// Stand-in host: starts the mod as Fabric Loader and Minecraft would, and plays it by typed lines.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/** One game: the mod's entrypoints, a server on a world folder, one player and its client. */
public final class Game {
    private final MinecraftServer server;
    private final class_3222 player;
    private final class_310 client;
    private final Consumer<String> out;

    /** Starts as the host does: entrypoints from fabric.mod.json, then the server, then the player joins. */
    public Game(Path worldDir, Path configDir, String playerName, int permissionLevel, Consumer<String> out) {
        this.out = out;
        // A new game in this process starts as clean as a new process would.
        Event.clearAll();
        PayloadTypeRegistry.reset();
        ServerPlayNetworking.reset();
        ClientPlayNetworking.reset();
        EntityRendererRegistry.reset();
        FabricLoader.getInstance().setConfigDir(configDir);
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (String main : names(entrypoints, "main")) ((ModInitializer) make(main)).onInitialize();
        for (String c : names(entrypoints, "client")) ((ClientModInitializer) make(c)).onInitializeClient();

        server = new MinecraftServer(worldDir, 0x1AC0_4AL, out);
        class_3218 world = server.method_30002();
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes(StandardCharsets.UTF_8));
        player = new class_3222(server, world, playerName, id, permissionLevel);
        class_2338 spawn = world.method_43126();
        player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0f, 0f);
        server.method_3760().method_14571().add(player);
        client = new class_310(player);
        out.accept(playerName + " joined the game");
    }

    private static JsonObject modJson() {
        try (Reader r = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("No readable fabric.mod.json on the class path", e);
        }
    }

    private static List<String> names(JsonObject entrypoints, String side) {
        List<String> names = new ArrayList<>();
        JsonArray a = entrypoints == null ? null : entrypoints.getAsJsonArray(side);
        if (a != null) for (JsonElement e : a) names.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
        return names;
    }

    private static Object make(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start entrypoint " + className, e);
        }
    }

    public MinecraftServer server() { return server; }

    public class_3222 player() { return player; }

    public class_310 client() { return client; }

    /** One typed line; false once the game has stopped. */
    public boolean line(String line) {
        // Only leading blanks go: a partial command keeps its trailing space for suggestions.
        String l = line.stripLeading();
        if (l.isBlank()) return true;
        String[] w = l.split(" ", 2);
        String rest = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "quit" -> { quit(); return false; }
            case "tick" -> tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
            case "use" -> {
                String[] c = rest.split("\\s+");
                use(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            }
            case "type" -> type(rest.strip());
            case "suggest" -> suggest(rest);
            case "look" -> look().forEach(out);
            default -> {
                if (l.startsWith("/")) command(l.substring(1));
                else out.accept("unknown line: " + l + " (lines: /<command>, tick <n>, use <x> <y> <z>, type <text>, suggest <command>, look, quit)");
            }
        }
        return true;
    }

    /** Work each side has been handed is done, and a frame is drawn, after every line. */
    private void settle() {
        server.runTasks();
        client.runTasks();
        client.render();
    }

    public void command(String command) {
        try {
            server.dispatcher().execute(command, new class_2168(server, player, player.permissionLevel()));
        } catch (CommandSyntaxException e) {
            server.out("error: " + e.getMessage());
        } catch (RuntimeException e) {
            server.out("error: An unexpected error occurred trying to execute that command (" + e + ")");
        }
        settle();
    }

    /** n server ticks, each followed by a client tick and a frame. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.tick();
            client.render();
        }
    }

    /** The player right-clicks the block, if it is within reach. */
    public void use(int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        if (player.method_33571().method_1020(class_243.method_24953(pos)).length() > 6.0) {
            server.out("too far to reach " + pos);
        } else {
            player.method_51469().method_8320(pos).onUse(player.method_51469(), player, new class_3965(pos));
        }
        settle();
    }

    /** Types into the open screen's focused text field and presses Enter. */
    public void type(String text) {
        if (client.field_1755 == null) {
            server.out("no screen is open");
            return;
        }
        if (client.field_1755.focused() instanceof class_342 field) field.method_1867(text);
        client.field_1755.method_25404(257, 28, 0);
        settle();
    }

    public List<String> suggest(String partial) {
        String p = partial.startsWith("/") ? partial.substring(1) : partial;
        ParseResults<class_2168> parse = server.dispatcher().parse(p, new class_2168(server, player, player.permissionLevel()));
        List<String> s = new ArrayList<>();
        for (Suggestion x : server.dispatcher().getCompletionSuggestions(parse).join().getList()) s.add(x.getText());
        server.out("suggestions: " + String.join(" ", s));
        return s;
    }

    public List<String> look() { return client.lastFrame(); }

    /** Stops the server: SERVER_STOPPING, then the world and its states are saved. */
    public void quit() {
        server.stop();
        server.out("saved and stopped");
    }
}
