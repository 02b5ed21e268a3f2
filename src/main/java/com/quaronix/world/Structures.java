/*
 * Each null origin in the state marks a structure not yet built; building stores its origin, which
 * stops later rebuilds, then calls method_80. All three checks run in order for every player, so
 * one tick can build several structures.
 */
package com.quaronix.world;

import com.quaronix.config.LacunaConfig;
import com.quaronix.progress.Flag;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.Stage;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Builds each structure once, when an overworld player is near its site and the
 *  area is loaded. The station waits for a solved acrostic, the camp for the
 *  WRONG stage. */
public final class Structures {
    private Structures() {}

    public static void tick(MinecraftServer server, LacunaState state) {
        if (!LacunaConfig.get().generateStructures) return;
        class_3218 world = server.method_30002();
        for (class_3222 player : server.method_3760().method_14571()) {
            // Players in other dimensions are skipped, since site coordinates refer to this world.
            if (player.method_51469() != world) continue;

            if (state.wayOrigin == null) {
                class_2338 way = Sites.way(server, state);
                // The waystation needs no progress flag, only a player within range and the 11 by
                // 11 block area around the site loaded.
                if (near(player, way, 100) && Placer.regionLoaded(world,
                        way.method_10263() - 5, way.method_10260() - 5, way.method_10263() + 5, way.method_10260() + 5)) {
                    state.wayOrigin = Waystation.buildAt(world, way);
                    state.method_80();
                }
            }
            // Progress is read per player, so any one qualifying player nearby triggers the build.
            if (state.stationOrigin == null && state.progress(player).has(Flag.ACROSTIC_SOLVED)) {
                class_2338 station = Sites.station(server, state);
                if (near(player, station, 100) && Station.regionLoaded(world, station)) {
                    state.stationOrigin = Station.buildAt(world, station);
                    state.method_80();
                }
            }
            if (state.campOrigin == null && state.progress(player).stage.atLeast(Stage.WRONG)) {
                class_2338 camp = Sites.camp(server, state);
                if (near(player, camp, 90) && MirasCamp.regionLoaded(world, camp)) {
                    state.campOrigin = MirasCamp.buildAt(world, camp);
                    state.method_80();
                }
            }
        }
    }

    /**
     * Square test on x and z only, height ignored and bound exclusive: with r=100, an offset of 99
     * counts as near, 100 does not.
     */
    private static boolean near(class_3222 player, class_2338 pos, int r) {
        return Math.abs(player.method_31477() - pos.method_10263()) < r
                && Math.abs(player.method_31479() - pos.method_10260()) < r;
    }
}
