package com.quaronix.world;

import com.quaronix.block.TerminalBlock;
import com.quaronix.lore.Lore;
import com.quaronix.registry.ModBlocks;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/** The station: a hut with a locked door on the surface, and below it a hall
 *  with the archive on one side and the lab on the other. */
public final class Station {
    private Station() {}

    public static class_2338 buildAt(class_3218 world, class_2338 site) {
        // Ground height at the site, raised to at least one above sea level, and to 36 above the
        // world's bottom so the hall, 15 to 16 blocks below, and the final chamber, down to 36
        // below, still land inside the world where sea level lies near the bottom.
        int y = Math.max(
                world.method_8624(class_2902.class_2903.field_13195, site.method_10263(), site.method_10260()),
                Math.max(world.method_8615() + 1, world.method_31607() + 36));
        class_2338 origin = new class_2338(site.method_10263(), y, site.method_10260());
        build(world, origin);
        return origin;
    }

    public static boolean regionLoaded(class_3218 world, class_2338 site) {
        // Bounds cover every part built relative to the site: archive down to x-22 plus margin,
        // lab up to x+16 plus margin, hut front at z-6 and hall back wall at z+22, each padded a
        // few blocks.
        return Placer.regionLoaded(world, site.method_10263() - 24, site.method_10260() - 8, site.method_10263() + 20, site.method_10260() + 26);
    }

    /** Layout relative to origin: hut x:-3..3 z:-6..3,
     *  hall x:-6..6 y:-15..-12 z:16..22, archive x:-22..-8, lab x:8..16. */
    private static void build(class_3218 world, class_2338 origin) {
        // Seeded from the origin so bricks and stairs vary per site but come out the same if
        // rebuilt at the same spot; the xor keeps this sequence apart from the waystation's, which
        // seeds on the packed position alone.
        class_5819 random = class_5819.method_43049(origin.method_10063() ^ 0x5171L);
        class_2680 air = class_2246.field_10124.method_9564();

        // Surface hut (the door)
        buildHut(world, origin, random);
        // Hall + archive rooms
        Placer.hollow(world, origin, -6, -15, 16, 6, -12, 22, random);
        // Small side room past the archive's west end, carved before the main archive so the two
        // join at x-20 and the barrel at x-21 sits inside it.
        Placer.hollow(world, origin, -22, -15, 18, -20, -13, 20, random);
        Placer.hollow(world, origin, -18, -15, 16, -8, -11, 22, random);
        // Lab.
        Placer.hollow(world, origin, 8, -15, 16, 16, -11, 22, random);
        // Openings from the hall into the archive and the lab.
        for (int y = -15; y <= -13; y++) {
            for (int z = 18; z <= 20; z++) {
                // The hall walls stand at x=-7 and x=7, so a 3x3 gap in each links the hall to the
                // archive and the lab.
                Placer.set(world, origin, -7, y, z, air);
                Placer.set(world, origin, 7, y, z, air);
            }
        }
        // Lab floor.
        Placer.fill(world, origin, 8, -16, 16, 16, -16, 22, class_2246.field_28896.method_9564());

        // Furnishing comes after all hollowing so the rooms' carving does not overwrite placed
        // blocks.
        furnishHall(world, origin);
        furnishArchive(world, origin);
        furnishLab(world, origin, random);
        // Stair from the hut down to the hall.
        Placer.stairsSouth(world, origin, 0, -1, 0, 16, 1, random);
    }

    private static void buildHut(class_3218 world, class_2338 origin, class_5819 random) {
        class_2680 air = class_2246.field_10124.method_9564();
        for (int x = -3; x <= 3; x++) {
            for (int z = -6; z <= 3; z++) {
                for (int y = 0; y <= 6; y++) {
                    Placer.set(world, origin, x, y, z, air);
                }
                // Scans down from just under the hut and fills with the ground block until the
                // first solid, fluid-free, non-replaceable block, at most 12 deep, so the floor
                // never rests on air or water.
                for (int y = -1; y >= -12; y--) {
                    class_2680 gs = world.method_8320(origin.method_10069(x, y, z));
                    if (!gs.method_26215() && gs.method_26227().method_15769() && !gs.method_45474()) break;
                    Placer.set(world, origin, x, y, z, class_2246.field_10445.method_9564());
                }
            }
        }
        for (int x = -3; x <= 3; x++) {
            for (int z = -6; z <= 3; z++) {
                // Floor: plain fill in front of the hut, bricks inside.
                Placer.set(world, origin, x, -1, z, z < -3 ? class_2246.field_10445.method_9564() : Placer.bricks(random));
            }
        }
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // Roof covers only the walled square z=-3..3, not the porch.
                Placer.set(world, origin, x, 4, z, class_2246.field_28900.method_9564());
                boolean edge = Math.abs(x) == 3 || Math.abs(z) == 3;
                if (edge) {
                    for (int y = 0; y <= 3; y++) {
                        Placer.set(world, origin, x, y, z, Placer.bricks(random));
                    }
                }
            }
        }
        // Door plug in the wall at z=-3; cleared by openDoor.
        Placer.set(world, origin, 0, 0, -3, class_2246.field_23874.method_9564());
        // Both blocks of the doorway at x=0, z=-3 must match what openDoor clears; moving the door
        // means changing both methods.
        Placer.set(world, origin, 0, 1, -3, class_2246.field_23874.method_9564());
        // Morse radio and the door terminal.
        Placer.set(world, origin, 2, 0, -5, ModBlocks.MORSE_RADIO.method_9564());
        // Puzzle 1 of the terminal; the waystation's terminal is 0 and the lab's is 2.
        Placer.set(world, origin, -2, 0, -5, ModBlocks.TERMINAL.method_9564()
                .method_11657(TerminalBlock.PUZZLE, 1));
        Placer.standingSign(world, origin.method_10069(1, 0, -5), 8,
                "the door", "is listening.");
        Placer.standingSign(world, origin.method_10069(-1, 0, -5), 8,
                "DOOR LOCKED.", "SPEAK THE WORD", "YOU HEARD.");
        Placer.set(world, origin, -2, 3, -2, class_2246.field_10343.method_9564());
    }

    private static void furnishHall(class_3218 world, class_2338 origin) {
        Placer.lectern(world, origin.method_10069(-5, -15, 19), class_2350.field_11034, Lore.journalA());
        Placer.barrel(world, origin.method_10069(5, -15, 22), List.of(Lore.marginNote('M')));
        // Bookshelves along the back wall.
        for (int x = -5; x <= -3; x++) {
            Placer.set(world, origin, x, -15, 22, class_2246.field_10504.method_9564());
        }
        Placer.standingSign(world, origin.method_10069(-1, -15, 17), 0,
                "ALL VISITS", "ARE RECORDED.");
        Placer.set(world, origin, 0, -13, 19, class_2246.field_10343.method_9564());
        Placer.set(world, origin, 3, -15, 17, class_2246.field_22110.method_9564());
    }

    /** Three journals and a column of shelves, one of which differs from the rest. */
    private static void furnishArchive(class_3218 world, class_2338 origin) {
        Placer.lectern(world, origin.method_10069(-17, -15, 17), class_2350.field_11034, Lore.journalB());
        Placer.lectern(world, origin.method_10069(-17, -15, 19), class_2350.field_11034, Lore.journalC());
        Placer.lectern(world, origin.method_10069(-17, -15, 21), class_2350.field_11034, Lore.journalD());
        for (int z = 17; z <= 21; z++) {
            for (int y = -15; y <= -14; y++) {
                Placer.set(world, origin, -19, y, z, class_2246.field_40276.method_9564()); // shelves
            }
        }
        // The odd one out in the middle of the column.
        Placer.set(world, origin, -19, -15, 19, class_2246.field_10504.method_9564());
        Placer.set(world, origin, -19, -14, 19, class_2246.field_10504.method_9564());
        Placer.barrel(world, origin.method_10069(-21, -15, 19), List.of(Lore.marginNote('E')));
        // Hint sign.
        Placer.standingSign(world, origin.method_10069(-9, -15, 17), 4,
                "one of these", "shelves is not", "like the others.");
        // Bookshelves along the back wall.
        for (int x = -15; x <= -10; x += 2) {
            Placer.set(world, origin, x, -15, 22, class_2246.field_10504.method_9564());
        }
    }

    /** The orrery terminal, its hint sign and the station stash. */
    private static void furnishLab(class_3218 world, class_2338 origin, class_5819 random) {
        Placer.set(world, origin, 12, -15, 17, ModBlocks.TERMINAL.method_9564()
                .method_11657(TerminalBlock.PUZZLE, 2));
        Placer.standingSign(world, origin.method_10069(11, -15, 17), 0,
                "ORRERY", "WHEN THE SKY IS", "A SLIVER OF", "NOTHING.");
        // Station stash.
        Placer.chest(world, origin.method_10069(15, -15, 22), class_2350.field_11043,
                List.of(new class_1799(class_1802.field_8810, 12),
                        new class_1799(class_1802.field_8557),
                        new class_1799(class_1802.field_27070),
                        Waystation.stake(9), Waystation.stake(7)));
        Placer.set(world, origin, 9, -15, 22, class_2246.field_10085.method_9564());
        Placer.set(world, origin, 9, -14, 22, class_2246.field_10524.method_9564());
        Placer.set(world, origin, 10, -15, 22, class_2246.field_10085.method_9564());
        Placer.set(world, origin, 10, -14, 22, class_2246.field_10524.method_9564());
        Placer.set(world, origin, 12, -12, 20, class_2246.field_10343.method_9564());
    }

    /** Clears the door plug. */
    public static void openDoor(class_3218 world, class_2338 origin) {
        // Must stay in step with the two plug positions set in buildHut.
        Placer.air(world, origin, 0, 0, -3);
        Placer.air(world, origin, 0, 1, -3);
    }

    /**
     * Square in x/z around the origin, unbounded upward; anything from three blocks below the
     * origin counts, so the hall far below is excluded.
     */
    public static boolean insideHutZone(class_2338 origin, class_2338 pos, int radius) {
        return Math.abs(pos.method_10263() - origin.method_10263()) <= radius
                && Math.abs(pos.method_10260() - origin.method_10260()) <= radius
                && pos.method_10264() >= origin.method_10264() - 3;
    }

    public static boolean insideArchive(class_2338 origin, class_2338 pos) {
        // Same box as the archive room in build, with y widened one block each way (-16..-10) to
        // include floor and ceiling.
        return pos.method_10263() >= origin.method_10263() - 22 && pos.method_10263() <= origin.method_10263() - 8
                && pos.method_10260() >= origin.method_10260() + 16 && pos.method_10260() <= origin.method_10260() + 22
                && pos.method_10264() >= origin.method_10264() - 16 && pos.method_10264() <= origin.method_10264() - 10;
    }
}
