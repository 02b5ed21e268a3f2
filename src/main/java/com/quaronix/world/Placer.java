package com.quaronix.world;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2508;
import net.minecraft.class_2551;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3715;
import net.minecraft.class_3722;
import net.minecraft.class_5819;
import net.minecraft.class_8242;

/** Block placement helpers shared by the structures and the anomalies. Offsets are
 *  relative to an origin; boxes are inclusive and may be given in any corner order. */
public final class Placer {
    private Placer() {}

    public static void set(class_3218 world, class_2338 origin, int dx, int dy, int dz, class_2680 state) {
        world.method_8501(origin.method_10069(dx, dy, dz), state);
    }

    public static void set(class_3218 world, class_2338 pos, class_2680 state) {
        world.method_8501(pos, state);
    }

    public static void air(class_3218 world, class_2338 origin, int dx, int dy, int dz) {
        set(world, origin, dx, dy, dz, class_2246.field_10124.method_9564());
    }

    /**
     * fill(o, 2, 0, 0, -2, 0, 0, s) covers x -2..2, the same as with the corners swapped.
     */
    public static void fill(class_3218 world, class_2338 origin, int x1, int y1, int z1, int x2, int y2, int z2,
                            class_2680 state) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                    set(world, origin, x, y, z, state);
                }
            }
        }
    }

    /**
     * The box becomes air inside a one-block brick shell: the shell is the box grown by one on
     * every side, so a room hollowed at y -15..-11 has its floor at y -16 and its walls just
     * outside the given x and z.
     */
    public static void hollow(class_3218 world, class_2338 origin, int x1, int y1, int z1, int x2, int y2, int z2,
                              class_5819 random) {
        int minX = Math.min(x1, x2), maxX = Math.max(x1, x2);
        int minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
        int minZ = Math.min(z1, z2), maxZ = Math.max(z1, z2);
        class_2680 air = class_2246.field_10124.method_9564();
        // For FinalChamber's x 6..18, y -35..-31, z 43..58, the shell spans x 5..19, y -36..-30, z
        // 42..59, with 13 × 5 × 16 = 1040 air blocks inside. Every block in the shell is
        // rewritten, so anything built across it earlier is lost; that is why the chamber's stair
        // goes in last.
        for (int x = minX - 1; x <= maxX + 1; x++) {
            for (int y = minY - 1; y <= maxY + 1; y++) {
                for (int z = minZ - 1; z <= maxZ + 1; z++) {
                    boolean inside = x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
                    set(world, origin, x, y, z, inside ? air : bricks(random));
                }
            }
        }
    }

    /** Mostly plain stone bricks, with some cracked and mossy ones so walls look old. */
    public static class_2680 bricks(class_5819 random) {
        // nextInt(6) gives 0..5. Values 4 and 5 pick the two aged kinds, one in six each; the
        // other four in six are plain.
        int r = random.method_43048(6);
        if (r == 4) return class_2246.field_10416.method_9564();
        if (r == 5) return class_2246.field_10065.method_9564();
        return class_2246.field_10056.method_9564();
    }

    /**
     * A stairway of brick blocks dropping one block for each block south (+z), starting with the
     * step at (x, y, z). Three blocks of air above every step, the room a player needs to walk
     * down a one-to-one slope without hitting the ceiling; that headroom also cuts through any
     * wall the stair runs into.
     */
    public static void stairsSouth(class_3218 world, class_2338 origin, int x, int y, int z, int steps, int width,
                                   class_5819 random) {
        class_2680 air = class_2246.field_10124.method_9564();
        for (int i = 0; i < steps; i++) {
            // Width extends east from x. Each step and its headroom share one z, so no step clears
            // another step's brick.
            for (int w = 0; w < width; w++) {
                set(world, origin, x + w, y - i, z + i, bricks(random));
                for (int h = 1; h <= 3; h++) {
                    set(world, origin, x + w, y - i + h, z + i, air);
                }
            }
        }
    }

    /** Oak wall sign facing {@code facing}; it hangs on the block behind it, which the caller provides. */
    public static void wallSign(class_3218 world, class_2338 pos, class_2350 facing, String... lines) {
        set(world, pos, class_2246.field_10187.method_9564().method_11657(class_2551.field_11726, facing));
        // writeSign looks up the sign's block entity, so the block has to be set first.
        writeSign(world, pos, lines);
    }

    /** Oak standing sign; rotation 0-15 as in vanilla, 0 facing south, 8 facing north. */
    public static void standingSign(class_3218 world, class_2338 pos, int rotation, String... lines) {
        set(world, pos, class_2246.field_10121.method_9564().method_11657(class_2508.field_11559, rotation));
        writeSign(world, pos, lines);
    }

    /** Front text only; a sign holds four lines, so any beyond that are dropped. */
    private static void writeSign(class_3218 world, class_2338 pos, String[] lines) {
        // Nothing is written unless a sign block entity stands at pos.
        if (world.method_8321(pos) instanceof class_2625 sign) {
            class_8242 text = new class_8242();
            for (int i = 0; i < Math.min(4, lines.length); i++) {
                // The result is assigned back each time; without the assignment the sign would
                // stay blank.
                text = text.method_49857(i, class_2561.method_43470(lines[i]));
            }
            sign.method_49840(text, true);
        }
    }

    public static void lectern(class_3218 world, class_2338 pos, class_2350 facing, class_1799 book) {
        // The lectern only opens, and only draws its book, when the state says it has one; the
        // block entity alone is not enough.
        set(world, pos, class_2246.field_16330.method_9564()
                .method_11657(class_3715.field_16404, facing)
                .method_11657(class_3715.field_17366, true));
        if (world.method_8321(pos) instanceof class_3722 lectern) lectern.method_17513(book);
    }

    public static void barrel(class_3218 world, class_2338 pos, List<class_1799> items) {
        set(world, pos, class_2246.field_16328.method_9564());
        stock(world, pos, items);
    }

    public static void chest(class_3218 world, class_2338 pos, class_2350 facing, List<class_1799> items) {
        set(world, pos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, facing));
        stock(world, pos, items);
    }

    /** Items go into the first slots in list order. */
    private static void stock(class_3218 world, class_2338 pos, List<class_1799> items) {
        if (world.method_8321(pos) instanceof class_1263 inv) {
            // Items beyond the container's size are not placed, and an empty list leaves it empty.
            for (int slot = 0; slot < items.size() && slot < inv.method_5439(); slot++) {
                inv.method_5447(slot, items.get(slot));
            }
        }
    }

    /** Whether the chunk holding block column (x, z) is loaded; asking never loads it. */
    public static boolean chunkLoaded(class_3218 world, int x, int z) {
        // x >> 4 floors for negatives: block -1 is in chunk -1 and block -17 in chunk -2.
        return world.method_14178().method_12123(x >> 4, z >> 4);
    }

    /** Whether every chunk touching the block rectangle (x1, z1)-(x2, z2) is loaded. */
    public static boolean regionLoaded(class_3218 world, int x1, int z1, int x2, int z2) {
        // Shifting the block bounds gives the chunk bounds, so each chunk is asked once.
        for (int cx = Math.min(x1, x2) >> 4; cx <= Math.max(x1, x2) >> 4; cx++) {
            for (int cz = Math.min(z1, z2) >> 4; cz <= Math.max(z1, z2) >> 4; cz++) {
                // Blocks x 3..21 cover only chunks 0 and 1, so two chunk columns are asked, not
                // nineteen.
                if (!world.method_14178().method_12123(cx, cz)) return false;
            }
        }
        return true;
    }
}
