// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

/** ServerWorld: ticks its entities and time, and saves its blocks, time and states in its folder. */
public class class_3218 extends class_1937 {
    private final long seed;
    private final Path dir;
    private final class_3215 chunks = new class_3215(this);
    private final class_26 states;
    private final class_8109 damageSources = new class_8109();

    public class_3218(MinecraftServer server, Path dir, long defaultSeed) {
        super(server, seedOf(dir, defaultSeed));
        this.dir = dir;
        this.seed = seedOf(dir, defaultSeed);
        this.states = new class_26(dir.resolve("data"));
        load();
    }

    private static long seedOf(Path dir, long fallback) {
        class_2487 level = class_26.read(dir.resolve("level.dat"));
        return level != null ? level.method_10537("seed") : fallback;
    }

    public long method_8412() { return seed; }

    /**
     * The spawn point is fixed in this stub, unlike the game, which reads it from the world's
     * properties.
     */
    public class_2338 method_43126() { return new class_2338(0, GROUND + 1, 0); }

    public class_3215 method_14178() { return chunks; }

    public class_26 method_17983() { return states; }

    public class_8109 method_48963() { return damageSources; }

    public void method_29199(long time) { timeOfDay = time; }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        // Only the raining flag is kept in this stub; the durations and thundering are ignored,
        // unlike the game, which stores them all.
        this.raining = raining;
    }

    public int method_14199(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // No particles are sent in this stub and the requested count comes back, unlike the game,
        // which returns how many players received them.
        return count;
    }

    /** One tick: time moves on, entities tick, removed ones go. */
    public void tick() {
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }

    private void load() {
        class_2487 level = class_26.read(dir.resolve("level.dat"));
        if (level == null) return;
        timeOfDay = level.method_10537("time");
        raining = level.method_10577("raining");
        class_2499 blocks = level.method_10554("blocks", 10);
        for (int i = 0; i < blocks.size(); i++) {
            class_2487 b = blocks.method_10602(i);
            class_2248 block = class_7923.field_41175.get(class_2960.parse(b.method_10558("id")));
            if (block == null) continue;
            class_2680 state = block.method_9564();
            class_2487 props = b.method_10562("props");
            for (class_2769<?> p : block.method_9595().getProperties()) state = with(state, p, props.method_10558(p.getName()));
            method_8501(class_2338.method_10092(b.method_10537("pos")), state);
        }
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> p, String value) {
        T v = p.parse(value);
        return v == null ? state : state.method_11657(p, v);
    }

    public void save() throws IOException {
        Files.createDirectories(dir);
        class_2487 level = new class_2487();
        level.method_10544("seed", seed);
        level.method_10544("time", timeOfDay);
        level.method_10556("raining", raining);
        class_2499 blocks = new class_2499();
        for (var e : placed.entrySet()) {
            class_2487 b = new class_2487();
            b.method_10544("pos", e.getKey().method_10063());
            b.method_10582("id", class_7923.field_41175.getId(e.getValue().method_26204()).toString());
            class_2487 props = new class_2487();
            for (var v : e.getValue().values().entrySet()) {
                Object val = v.getValue();
                props.method_10582(v.getKey().getName(), val instanceof class_2350 d ? d.asString() : String.valueOf(val));
            }
            b.method_10566("props", props);
            blocks.add(b);
        }
        level.method_10566("blocks", blocks);
        class_26.write(dir.resolve("level.dat"), level);
        states.save();
    }
}
