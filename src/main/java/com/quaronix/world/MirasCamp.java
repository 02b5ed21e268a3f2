package com.quaronix.world;

import com.quaronix.lore.Lore;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3922;

/** Mira's camp: a lean-to with her chest, and a cold campfire that lights itself
 *  the first time someone walks in. */
public final class MirasCamp {
    private MirasCamp() {}

    /**
     * Returns the origin actually built at. Only the site's x and z are used; its y is replaced.
     */
    public static class_2338 buildAt(class_3218 world, class_2338 site) {
        // Top of the ground, but at least one above sea level; the camp has no cellar to keep
        // above the world's bottom.
        int y = Math.max(world.method_8624(class_2902.class_2903.field_13195, site.method_10263(), site.method_10260()),
                world.method_8615() + 1);
        class_2338 origin = new class_2338(site.method_10263(), y, site.method_10260());
        build(world, origin);
        return origin;
    }

    /** Layout relative to origin: clearing x:-3..3 z:-4..3, lean-to x:-2..2 z:-3..-1,
     *  campfire at (0,0,1). */
    private static void build(class_3218 world, class_2338 o) {
        class_2680 planks = class_2246.field_9975.method_9564();
        class_2680 log = class_2246.field_10436.method_9564();
        class_2680 air = class_2246.field_10124.method_9564();

        for (int x = -3; x <= 3; x++) {
            for (int z = -4; z <= 3; z++) {
                // Five blocks of air, y 0..4, clear the whole clearing, so terrain never reaches
                // the roof at y 2.
                for (int y = 0; y <= 4; y++) {
                    Placer.set(world, o, x, y, z, air);
                }
                // Same ground fill as the waystation: down to the first solid, dry,
                // non-replaceable block, at most 12 deep.
                for (int y = -1; y >= -12; y--) {
                    class_2680 gs = world.method_8320(o.method_10069(x, y, z));
                    // A column with no such block within 12 is dirt all the way to y -12. The loop
                    // also reaches y -1, which the trodden block then replaces.
                    if (!gs.method_26215() && gs.method_26227().method_15769() && !gs.method_45474()) break;
                    Placer.set(world, o, x, y, z, class_2246.field_10566.method_9564());
                }
                // Trodden ground where she slept and sat.
                Placer.set(world, o, x, -1, z, class_2246.field_10253.method_9564());
            }
        }

        // Lean-to: flat plank roof on four log posts, a low back wall, open to the south.
        Placer.fill(world, o, -2, 2, -3, 2, 2, -1, planks);
        Placer.fill(world, o, -1, 0, -3, 1, 1, -3, planks);
        // x += 4 visits only -2 and 2, the two sides of the lean-to.
        for (int x = -2; x <= 2; x += 4) {
            // The back posts rise to y 2 and replace the roof's corner planks; the front posts
            // stop at y 1, under the roof.
            Placer.fill(world, o, x, 0, -3, x, 2, -3, log);
            Placer.fill(world, o, x, 0, -1, x, 1, -1, log);
        }
        // Her chest under the roof, opening toward the fire.
        Placer.chest(world, o.method_10069(1, 0, -2), class_2350.field_11035,
                List.of(Lore.mirasMapNotes(), Lore.campCompass()));

        // The fire is cold until someone comes back to it; warm lights it.
        Placer.set(world, o, 0, 0, 1, class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, false));
        // A stump to sit on.
        Placer.set(world, o, -2, 0, 1, log);
    }

    /**
     * Padded from the site, not the built origin; only x and z matter here, and buildAt keeps
     * those.
     */
    public static boolean regionLoaded(class_3218 world, class_2338 site) {
        // The clearing spans x -3..3 and z -4..3 around the site, padded a few blocks.
        return Placer.regionLoaded(world, site.method_10263() - 6, site.method_10260() - 7,
                site.method_10263() + 6, site.method_10260() + 6);
    }

    /** Within 8 blocks of the origin on x and z and 6 up or down. */
    public static boolean inside(class_2338 origin, class_2338 pos) {
        // This is looser than the clearing, which reaches only 3 or 4 blocks out.
        return Math.abs(pos.method_10263() - origin.method_10263()) <= 8
                && Math.abs(pos.method_10260() - origin.method_10260()) <= 8
                && Math.abs(pos.method_10264() - origin.method_10264()) <= 6;
    }

    /** Lights the campfire. */
    public static void warm(class_3218 world, class_2338 origin) {
        // Puts a fresh lit campfire in place, so this also works if the fire there was broken or
        // already lit.
        Placer.set(world, origin, 0, 0, 1, class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, true));
    }
}
