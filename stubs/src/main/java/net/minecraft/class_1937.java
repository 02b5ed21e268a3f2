// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/**
 * World: flat ground (stone from the bottom, dirt, grass at y 63) with every block set over it
 * kept, block entities, entities, time of day, the moon and rain.
 */
public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");
    public static final int BOTTOM = -64;
    static final int GROUND = 63;

    public final boolean field_9236 = false;
    public final class_5819 field_9229;
    private final MinecraftServer server;
    final Map<class_2338, class_2680> placed = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<Long, Integer> columnTop = new HashMap<>();
    private final Map<class_2338, Integer> lights = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    long timeOfDay;
    boolean raining;

    protected class_1937(MinecraftServer server, long seed) {
        this.server = server;
        this.field_9229 = class_5819.method_43049(seed);
        // The vanilla blocks register as Blocks loads; commands and saved worlds look them up by id.
        Objects.requireNonNull(class_2246.field_10124);
    }

    public MinecraftServer method_8503() { return server; }

    public class_5321<class_1937> method_27983() { return field_25179; }

    public static class_2680 generated(int y) {
        if (y < BOTTOM || y > GROUND) return class_2246.field_10124.method_9564();
        if (y == GROUND) return class_2246.field_10219.method_9564();
        return (y >= GROUND - 3 ? class_2246.field_10566 : class_2246.field_10340).method_9564();
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = placed.get(pos);
        return s != null ? s : generated(pos.method_10264());
    }

    /**
     * Always returns true and accepts any y, unlike Minecraft, which returns false for a position
     * outside the height limits or a state that does not change.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        placed.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 p) blockEntities.put(pos, p.method_10123(pos, state));
        }
        long col = (long) pos.method_10263() << 32 | (pos.method_10260() & 0xFFFFFFFFL);
        columnTop.merge(col, pos.method_10264(), Math::max);
        int lum = state.luminance();
        if (lum > 0) lights.put(pos, lum);
        else lights.remove(pos);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * Always empty in this stub, unlike Minecraft, which returns the fluid held at the position,
     * such as water.
     */
    public class_3610 method_8316(class_2338 pos) { return class_3610.EMPTY; }

    public int method_8615() { return GROUND; }

    public int method_31607() { return BOTTOM; }

    /** The first y above the column's highest block (solid only, for motion blocking). */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int y = Math.max(GROUND, columnTop.getOrDefault((long) x << 32 | (z & 0xFFFFFFFFL), GROUND));
        for (; y >= BOTTOM; y--) {
            class_2680 s = method_8320(new class_2338(x, y, z));
            if (type == class_2902.class_2903.field_13203 ? s.method_51367() : !s.method_26215()) return y + 1;
        }
        return BOTTOM;
    }

    public boolean method_8311(class_2338 pos) {
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13195, pos.method_10263(), pos.method_10260());
    }

    /** The larger of block light (one level less a block from each light) and sky light. */
    public int method_22339(class_2338 pos) {
        int light = method_8311(pos) ? (method_23886() ? 4 : 15) : 0;
        // Each light reaches by grid distance and passes through solid blocks, unlike Minecraft,
        // where solid blocks stop block light.
        for (var e : lights.entrySet()) {
            class_2338 p = e.getKey();
            int d = Math.abs(p.method_10263() - pos.method_10263()) + Math.abs(p.method_10264() - pos.method_10264())
                    + Math.abs(p.method_10260() - pos.method_10260());
            light = Math.max(light, e.getValue() - d);
        }
        return light;
    }

    public long method_8532() { return timeOfDay; }

    public boolean method_23886() {
        long t = timeOfDay % 24000L;
        return t >= 13000L && t < 23000L;
    }

    public int method_30273() { return (int) (timeOfDay / 24000L % 8L); }

    public boolean method_8419() { return raining; }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /**
     * Writes a line to the server output instead of sending the sound to nearby players as
     * Minecraft does, and ignores except and category.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        server.out(String.format("sound %s at %.1f %.1f %.1f volume %.2f pitch %.2f", sound.method_14833(), x, y, z, volume, pitch));
    }

    public void method_8406(class_2400 particle, double x, double y, double z, double vx, double vy, double vz) {}

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        List<class_1297> all = new ArrayList<>(entities);
        all.addAll(server.method_3760().method_14571());
        for (class_1297 e : all) {
            if (type.isInstance(e) && !e.method_31481() && e.method_37908() == this && e.method_5829().intersects(box)
                    && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<class_1297> entities() { return entities; }

    public Map<class_2338, class_2680> placed() { return placed; }
}
