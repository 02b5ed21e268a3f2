package com.quaronix.world;

import com.quaronix.block.AnchorStoneBlock;
import com.quaronix.block.TerminalBlock;
import com.quaronix.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * The chamber under the station's lab, built when the orrery is solved. A stair runs
 * down from the lab's south wall into the front room, where five levers and the gate
 * console stand before a wall with a 3x3 gate of iron bars; behind it are the four
 * anchor stones and the ledger terminal.
 *
 * <p>Layout relative to the station origin: room x:6..18 y:-35..-31 z:43..58 (floor
 * y -36), entry (12,-35,43), gate wall z:52 with the gate at x:11..13 y:-35..-33.
 */
public final class FinalChamber {
    private FinalChamber() {}

    /** Twenty-two in five binary digits, north to south; up (powered) is one. */
    public static final boolean[] LEVER_PATTERN = {true, false, true, true, false};

    /** Journal C: the Third, then the First, then the Fourth, the Second last. */
    public static final int[] ANCHOR_ORDER = {2, 0, 3, 1};

    /**
     * Rewrites the whole chamber box each time it runs, so the levers, anchors and consoles are
     * put back in their starting state.
     */
    public static void build(class_3218 world, class_2338 origin) {
        // Its own salt, so the bricks here do not repeat the station's sequence.
        class_5819 random = class_5819.method_43049(origin.method_10063() ^ 0x1ED6E5L);

        // The room; its north wall at z=42 is where the stair comes in.
        Placer.hollow(world, origin, 6, -35, 43, 18, -31, 58, random);

        // Bars go in before the wall around them: a bar only joins the blocks that change beside
        // it after it is placed, so this order leaves the whole gate joined up.
        class_2680 bars = class_2246.field_10576.method_9564();
        for (int dy = 0; dy <= 2; dy++) {
            for (int ix = 0; ix <= 2; ix++) {
                Placer.set(world, gateBar(origin, ix, dy), bars);
            }
        }
        // The wall across the room; the gate is the only way to the back.
        for (int x = 6; x <= 18; x++) {
            for (int y = -35; y <= -31; y++) {
                // y <= -33 makes the gap three high, y -35..-33, matching gateBar's dy 0..2. Above
                // it, at y -32 and -31, the wall is brick.
                boolean gate = x >= 11 && x <= 13 && y <= -33;
                if (!gate) Placer.set(world, origin, x, y, 52, Placer.bricks(random));
            }
        }

        // This comes after the gate wall: the southmost lever at (8,-35,51) hangs on the wall
        // brick at (8,-35,52), which must already be there.
        buildLevers(world, origin, random);
        // Gate console beside the gate, two blocks from the nearest lever, so a player can work
        // the levers and answer from one spot.
        Placer.set(world, origin, 10, -35, 51, ModBlocks.TERMINAL.method_9564()
                .method_11657(TerminalBlock.PUZZLE, 3));
        // The sign hangs on the gate-wall brick at (10,-34,52), right above the console. x 10 is
        // one west of the gate, so that block is always brick.
        Placer.wallSign(world, origin.method_10069(10, -34, 51), class_2350.field_11043,
                "THE GATE", "KEEPS THE HOUR", "THE CLOCK", "STOPPED AT.");

        // Behind the gate: the ledger terminal three blocks from the console, the anchors along
        // the back wall.
        Placer.set(world, origin, 10, -35, 54, ModBlocks.TERMINAL.method_9564()
                .method_11657(TerminalBlock.PUZZLE, 4));
        // Index i here is the stone's INDEX, so ANCHOR_ORDER {2, 0, 3, 1} reads THE THIRD, THE
        // FIRST, THE FOURTH, THE SECOND.
        String[] names = {"THE FIRST", "THE SECOND", "THE THIRD", "THE FOURTH"};
        for (int i = 0; i < 4; i++) {
            // Stones stand at z 58, the last air row; each sign above one hangs on the back shell
            // at z 59.
            class_2338 a = anchor(origin, i);
            Placer.set(world, a, ModBlocks.ANCHOR_STONE.method_9564()
                    .method_11657(AnchorStoneBlock.INDEX, i)
                    .method_11657(AnchorStoneBlock.LIT, false));
            // The name hangs on the back wall right above its stone; without it the order in the
            // journal could not be followed.
            Placer.wallSign(world, a.method_10084(), class_2350.field_11043, names[i]);
        }

        // Soul lanterns stay under the light that drives the Surveyor off; the player is meant to
        // bring their own.
        Placer.set(world, origin, 16, -35, 44, class_2246.field_22110.method_9564());
        // At z 53 this lantern is behind the gate; the one at z 44 is in the front room.
        Placer.set(world, origin, 18, -35, 53, class_2246.field_22110.method_9564());
        Placer.set(world, origin, 6, -31, 44, class_2246.field_10343.method_9564());

        // Stair last, so nothing above overwrites the cut through the lab's south wall and the
        // room's north wall. Its last step is the floor under the entry at (12,-35,43).
        Placer.stairsSouth(world, origin, 12, -16, 23, 21, 1, random);
    }

    /**
     * A lever left in its default state hangs on the block south of it, so the five stand in a
     * zigzag at x=8, every other one raised a block, each on the north face of a brick; the
     * southmost hangs on the gate wall.
     */
    private static void buildLevers(class_3218 world, class_2338 origin, class_5819 random) {
        // Bricks first: a lever set beside air would drop the moment that air is updated.
        Placer.set(world, origin, 8, -35, 48, Placer.bricks(random));
        Placer.set(world, origin, 8, -35, 50, Placer.bricks(random));
        Placer.set(world, origin, 8, -34, 49, Placer.bricks(random));
        Placer.set(world, origin, 8, -34, 51, Placer.bricks(random));
        for (int i = 0; i < 5; i++) {
            // Levers are placed in their default state, unpowered, so each starts as a zero; the
            // pattern 10110 needs levers 0, 2 and 3 raised.
            Placer.set(world, lever(origin, i), class_2246.field_10363.method_9564());
        }
    }

    /** Lever i, 0 the northmost; z 47 to 51. */
    public static class_2338 lever(class_2338 origin, int i) {
        // i & 1 raises the odd ones: lever 1 is at (8,-34,48), lever 4 at (8,-35,51).
        return origin.method_10069(8, -35 + (i & 1), 47 + i);
    }

    /** One bar of the gate: ix 0..2 west to east, dy 0..2 up from the floor. */
    public static class_2338 gateBar(class_2338 origin, int ix, int dy) {
        return origin.method_10069(11 + ix, -35 + dy, 52);
    }

    /** The anchor stone whose INDEX is i, on the floor against the back wall: x 7, 10, 14, 17. */
    public static class_2338 anchor(class_2338 origin, int i) {
        // i / 2 widens the middle gap so the four sit evenly either side of x=12.
        return origin.method_10069(7 + 3 * i + i / 2, -35, 58);
    }

    /** Same box as the room's hollow in build, both sides of the gate. */
    public static boolean inside(class_2338 origin, class_2338 pos) {
        int x = pos.method_10263() - origin.method_10263();
        int y = pos.method_10264() - origin.method_10264();
        int z = pos.method_10260() - origin.method_10260();
        // The shell and floor fall outside this box, while the gate wall at z 52 falls inside.
        return x >= 6 && x <= 18 && y >= -35 && y <= -31 && z >= 43 && z <= 58;
    }

    public static boolean regionLoaded(class_3218 world, class_2338 origin) {
        // The room's shell spans x 5..19 and z 42..59, the stair runs at x 12 from z 23; padded
        // two blocks so updates at the edges stay in loaded chunks.
        return Placer.regionLoaded(world, origin.method_10263() + 3, origin.method_10260() + 21,
                origin.method_10263() + 21, origin.method_10260() + 61);
    }
}
