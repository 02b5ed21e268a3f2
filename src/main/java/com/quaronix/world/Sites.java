package com.quaronix.world;

import com.quaronix.progress.LacunaState;

import net.minecraft.class_2338;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/** Where each structure goes: worked out once from the world seed, a few hundred
 *  blocks from spawn, then kept in the state so it never moves. Only x and z count. */
public final class Sites {
    private Sites() {}

    // One salt per site so the three draw different sequences from the same seed.
    private static final long WAY_SALT = 0x57A75L;
    private static final long STATION_SALT = 0x5714710L;
    private static final long CAMP_SALT = 0xC4A9L;

    /** The binary coordinate clue prints each axis in twelve digits, so no more than 4095. */
    private static final int WAY_LIMIT = 4095;

    public static class_2338 way(MinecraftServer server, LacunaState state) {
        if (state.waySite == null) {
            // The generator comes from seed and salt alone, so the same world seed always draws
            // the same point.
            class_2338 p = around(server, random(server, WAY_SALT), 160, 320);
            // Only the waystation is clamped. With spawn at x 4000, a point 320 blocks east would
            // be 4320, which is kept at 4095.
            state.waySite = new class_2338(clamp(p.method_10263()), 64, clamp(p.method_10260()));
            state.method_80();
        }
        return state.waySite;
    }

    public static class_2338 station(MinecraftServer server, LacunaState state) {
        if (state.stationSite == null) {
            // Its band starts 120 beyond the waystation's, so the two never land near each other.
            state.stationSite = around(server, random(server, STATION_SALT), 440, 640);
            state.method_80();
        }
        return state.stationSite;
    }

    public static class_2338 camp(MinecraftServer server, LacunaState state) {
        if (state.campSite == null) {
            // way and station are fixed first, so the camp is drawn against the sites that will
            // stay.
            class_2338 way = way(server, state);
            class_2338 station = station(server, state);
            class_5819 random = random(server, CAMP_SALT);
            // The camp's band overlaps the waystation's, so draw again while it lands near another
            // site; after the last try the last draw is kept anyway.
            class_2338 p = around(server, random, 200, 380);
            // This makes at most 17 draws in all. near counts a point only when it is strictly
            // under 120 blocks away.
            for (int t = 0; t < 16 && (near(p, way, 120) || near(p, station, 120)); t++) {
                p = around(server, random, 200, 380);
            }
            state.campSite = p;
            state.method_80();
        }
        return state.campSite;
    }

    private static class_5819 random(MinecraftServer server, long salt) {
        return class_5819.method_43049(server.method_30002().method_8412() ^ salt);
    }

    /** A point at a random angle, min to max blocks from the world spawn. */
    private static class_2338 around(MinecraftServer server, class_5819 random, int min, int max) {
        class_2338 spawn = server.method_30002().method_43126();
        double angle = random.method_43058() * Math.PI * 2;
        // nextInt(max - min + 1) makes both ends reachable: 160..320 draws from 161 values.
        // Rounding can put the point up to a block off the band.
        int distance = min + random.method_43048(max - min + 1);
        return new class_2338(spawn.method_10263() + (int) Math.round(Math.cos(angle) * distance), 64,
                spawn.method_10260() + (int) Math.round(Math.sin(angle) * distance));
    }

    private static int clamp(int v) {
        return Math.max(-WAY_LIMIT, Math.min(WAY_LIMIT, v));
    }

    private static boolean near(class_2338 a, class_2338 b, int r) {
        long dx = a.method_10263() - b.method_10263(), dz = a.method_10260() - b.method_10260();
        // The squares are taken in long so they cannot overflow; a point exactly 120 blocks away
        // is already not near.
        return dx * dx + dz * dz < (long) r * r;
    }
}
