package com.quaronix.world;

import com.quaronix.block.TerminalBlock;
import com.quaronix.lore.Lore;
import com.quaronix.progress.LacunaState;
import com.quaronix.registry.ModBlocks;
import com.quaronix.registry.ModItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3749;
import net.minecraft.class_5819;
import net.minecraft.class_9334;

/** The first waypoint: a hut with the acrostic signs and a terminal, and a cellar below. */
public final class Waystation {
    private Waystation() {}

    /** Sign texts; the first letters spell STAKE. */
    public static final String[][] ACROSTIC = {
            {"Soil remembers", "what we dig."},
            {"Tracks begin", "and never end."},
            {"Always the same", "count of steps."},
            {"Keep lamps lit,", "roads short."},
            {"Everything here", "is measured."},
    };

    public static class_2338 buildAt(class_3218 world, class_2338 site) {
        // Same surface rule as the station: top of the ground, but at least one above sea level,
        // and 9 above the world's bottom so the cellar, down to 9 below, stays inside the world.
        int y = Math.max(world.method_8624(class_2902.class_2903.field_13195, site.method_10263(), site.method_10260()),
                Math.max(world.method_8615() + 1, world.method_31607() + 9));
        class_2338 origin = new class_2338(site.method_10263(), y, site.method_10260());
        build(world, origin);
        return origin;
    }

    public static void build(class_3218 world, class_2338 o) {
        // Seeded only by the site so the brick pattern is repeatable for a given position.
        class_5819 random = class_5819.method_43049(o.method_10063());
        class_2680 planks = class_2246.field_9975.method_9564();
        class_2680 log = class_2246.field_10436.method_9564();
        class_2680 air = class_2246.field_10124.method_9564();

        // Clear the space above; fill the ground below down to solid blocks.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                for (int y = 0; y <= 6; y++) {
                    Placer.set(world, o, x, y, z, air);
                }
                for (int y = -1; y >= -12; y--) {
                    class_2680 state = world.method_8320(o.method_10069(x, y, z));
                    // Stops at the first solid, dry, non-replaceable block; fills air, fluids and
                    // replaceable plants with the ground block, at most 12 deep.
                    if (!state.method_26215() && state.method_26227().method_15769() && !state.method_45474()) break;
                    Placer.set(world, o, x, y, z, class_2246.field_10445.method_9564());
                }
            }
        }

        // Floor, roof and walls, logs at the corners.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // Overwrites the top fill layer at y=-1 with planks, which also caps the cellar
                // shaft until openCellar.
                Placer.set(world, o, x, -1, z, planks);
                Placer.set(world, o, x, 4, z, planks);
                boolean edge = Math.abs(x) == 3 || Math.abs(z) == 3;
                boolean corner = Math.abs(x) == 3 && Math.abs(z) == 3;
                if (edge) {
                    for (int y = 0; y <= 3; y++) {
                        Placer.set(world, o, x, y, z, corner ? log : planks);
                    }
                }
            }
        }
        // Side windows and the doorway.
        Placer.set(world, o, 3, 1, 0, class_2246.field_10285.method_9564());
        Placer.set(world, o, -3, 1, 0, class_2246.field_10285.method_9564());
        // Doorway on the south wall z=3, two blocks high.
        Placer.air(world, o, 0, 0, 3);
        Placer.air(world, o, 0, 1, 3);

        // Acrostic signs along the back wall, terminal below them.
        for (int row = 0; row < 5; row++) {
            // row-2 places the five signs at x=-2..2 in ACROSTIC order, so their first letters
            // read left to right when facing the wall.
            Placer.wallSign(world, o.method_10069(row - 2, 1, -2), class_2350.field_11035, ACROSTIC[row]);
        }
        // Terminal sits under the rightmost sign at x=2; puzzle 0 is the acrostic.
        Placer.set(world, o, 2, 0, -2, ModBlocks.TERMINAL.method_9564().method_11657(TerminalBlock.PUZZLE, 0));
        // Field notes lectern inside; stash by the door.
        Placer.lectern(world, o.method_10069(-2, 0, 2), class_2350.field_11034, Lore.fieldNotes1());
        Placer.chest(world, o.method_10069(2, 0, 2), class_2350.field_11039, List.of(
                new class_1799(class_1802.field_8810, 8),
                new class_1799(class_1802.field_8407, 3),
                new class_1799(class_1802.field_8251)));
        // Hanging lantern.
        Placer.set(world, o, 0, 3, 0, class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));

        buildCellar(world, o, random);
    }

    /** Cellar under the hut; its ladder shaft stays sealed at the floor until openCellar. */
    private static void buildCellar(class_3218 world, class_2338 o, class_5819 random) {
        // Cellar room.
        Placer.hollow(world, o, -3, -8, -2, 3, -5, 3, random);
        // Ladder shaft from the cellar up to the hut floor.
        for (int y = -4; y <= -2; y++) {
            // Shaft column at x=0, z=-2 cleared from y=-4 to -2, between the hollow room's ceiling
            // and the hut floor, with bricks on three sides.
            Placer.set(world, o, 0, y, -2, class_2246.field_10124.method_9564());
            Placer.set(world, o, -1, y, -2, Placer.bricks(random));
            Placer.set(world, o, 1, y, -2, Placer.bricks(random));
            Placer.set(world, o, 0, y, -1, Placer.bricks(random));
        }
        for (int y = -8; y <= -1; y++) {
            // Solid backing at z=-3 down the full shaft height for the ladder to attach to.
            Placer.set(world, o, 0, y, -3, Placer.bricks(random));
        }
        class_2680 ladder = class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11035);
        for (int y = -8; y <= -2; y++) {
            // Ladder runs from the cellar floor at y=-8 up to y=-2; the top rung at y=-1 is left
            // for openCellar.
            Placer.set(world, o, 0, y, -2, ladder);
        }
        // Seals the shaft top so the cellar is unreachable from the hut until openCellar replaces
        // this plank with a ladder.
        Placer.set(world, o, 0, -1, -2, class_2246.field_9975.method_9564()); // plank sealing the shaft

        // Notes lectern and cache.
        Placer.lectern(world, o.method_10069(2, -8, 1), class_2350.field_11039, Lore.fieldNotes2Placeholder());
        Placer.barrel(world, o.method_10069(-2, -8, 2), List.of(Lore.marginNote('A'), stake(12)));
        Placer.set(world, o, 0, -5, 0, class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));
        Placer.set(world, o, -3, -8, -2, class_2246.field_10343.method_9564());
    }

    /**
     * Item name is literal text, so stakes with different numbers are told apart only by name.
     */
    public static class_1799 stake(int number) {
        class_1799 stack = new class_1799(ModItems.SURVEY_STAKE);
        stack.method_57379(class_9334.field_49631, class_2561.method_43470("Survey Stake No. " + number));
        return stack;
    }

    /** Opens the shaft and puts the field notes naming the station site on the cellar lectern. */
    public static void openCellar(class_3218 world, LacunaState state, class_2338 stationSite) {
        class_2338 o = state.wayOrigin;
        // Does nothing if the waystation has not been built yet.
        if (o == null) return;
        class_2680 ladder = class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11035);
        Placer.set(world, o, 0, -1, -2, ladder);
        // Replaces the placeholder lectern at the same spot buildCellar used, now with the
        // station's x and z in the notes.
        Placer.lectern(world, o.method_10069(2, -8, 1), class_2350.field_11039,
                Lore.fieldNotes2(stationSite.method_10263(), stationSite.method_10260()));
    }
}
