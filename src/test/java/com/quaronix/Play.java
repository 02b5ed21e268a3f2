/*
 * Wraps a Game run in a temporary folder. The constructor writes config/lacuna.json from a
 * fragment, starts the game with its world and config folders there, and ticks once. Every line
 * the game prints goes into out. Tests call mark() to note out's size, run commands or ticks, then
 * filter the lines since that mark, while other helpers reach the server, world, player and saved
 * LacunaState.
 */
package com.quaronix;

import com.quaronix.progress.*;

import host.Game;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** A stand-in game in a folder, and the lines it printed. */
final class Play {
    /**
     * JSON fragments placed after configVersion. SCARES turns off anomalies, sightings and hunts
     * but leaves jumpscares on; QUIET also turns jumpscares off.
     */
    static final String SCARES = "\"enableAnomalies\":false,\"enableSightings\":false,\"enableHunts\":false";
    static final String QUIET = SCARES + ",\"enableJumpscares\":false";

    final List<String> out = new ArrayList<>();
    final Game game;

    /** config: what follows configVersion 2 in config/lacuna.json; null: no new file. */
    Play(Path dir, String name, int level, String config) {
        try {
            if (config != null)
                Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("lacuna.json"), "{\"configVersion\":2," + config + "}");
        } catch (Exception e) {
            // Checked exceptions from the file write are rethrown unchecked, so constructors'
            // callers needn't declare them.
            throw new IllegalStateException(e);
        }
        game = new Game(dir.resolve("world"), dir.resolve("config"), name, level, out::add);
        game.tick(1); // till the new server ticks, the Scheduler counts from the last game's tick
    }

    Play(Path dir, String config) { this(dir, "Player", 4, config); }

    static Play quiet(Path dir) { return new Play(dir, QUIET); }

    static void inTurkish(Runnable r) {
        Locale before = Locale.getDefault();
        // The default locale is shared by the whole JVM, so the finally restores it for later
        // tests.
        Locale.setDefault(new Locale("tr"));
        try {
            r.run();
        } finally {
            Locale.setDefault(before);
        }
    }

    /** What the log printed while r ran. */
    static String stderr(Runnable r) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            r.run();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    Play run(String... lines) {
        for (String l : lines) game.line(l);
        return this;
    }

    int mark() { return out.size(); }

    /**
     * Copied, so the returned list doesn't change as out grows.
     */
    List<String> since(int mark) { return new ArrayList<>(out.subList(mark, out.size())); }

    /**
     * Plain substring match, so a prefix such as "given book" matches every book line.
     */
    List<String> lines(int mark, String s) { return since(mark).stream().filter(l -> l.contains(s)).toList(); }

    boolean saw(String s) { return sawSince(0, s); }

    boolean sawSince(int mark, String s) { return !lines(mark, s).isEmpty(); }

    int now() { return game.server().method_3780(); }

    void quit() { game.quit(); }

    List<String> look() { return game.look(); }

    class_3222 player() { return game.player(); }

    MinecraftServer server() { return game.server(); }

    class_3218 world() { return game.server().method_30002(); }

    class_2680 block(class_2338 pos) { return world().method_8320(pos); }

    String id(class_2338 pos) { return block(pos).method_26204().toString(); }

    LacunaState st() { return LacunaState.get(game.server()); }

    PlayerProgress pr() { return st().progress(game.player()); }

    /**
     * Centres the player on the block's x and z at its y, with yaw and pitch 0.
     */
    void at(class_2338 pos) { game.player().method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0); }

    void use(class_2338 pos) { game.use(pos.method_10263(), pos.method_10264(), pos.method_10260()); }

    void answer(class_2338 terminal, String text) {
        // Stands on the +z side of the terminal, opens it and types the answer.
        at(terminal.method_10069(0, 0, 1));
        use(terminal);
        game.type(text);
    }
}
