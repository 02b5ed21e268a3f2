/*
 * Drives the mod from the end of each server tick. The scheduler runs on every tick, while
 * per-player progression and the structure, anomaly and jumpscare systems run only on ticks
 * divisible by 20, and sightings only on multiples of 100. All of them share one LacunaState
 * fetched per pass.
 */
package com.quaronix;

import com.quaronix.event.AnomalyManager;
import com.quaronix.event.Jumpscares;
import com.quaronix.event.SightingManager;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.progress.Progression;
import com.quaronix.world.Structures;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Runs the scheduler every tick and the game systems once per second. */
public final class Director {
    private Director() {}

    public static void tick(MinecraftServer server) {
        Scheduler.tick(server);
        int t = server.method_3780();
        if (t % 20 != 0) return;
        LacunaState st = LacunaState.get(server);
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_7325()) continue;
            PlayerProgress pr = st.progress(p);
            // Adds 20 because this loop runs once every 20 ticks, which keeps playTicks counted in
            // ticks.
            pr.playTicks += 20;
            Progression.secondTick(server, st, p, pr);
        }
        Structures.tick(server, st);
        AnomalyManager.tick(server, st);
        Jumpscares.tick(server, st);
        if (t % 100 == 0) SightingManager.tick(server, st);
        // Called last, so it comes after every change made by the systems above.
        st.method_80();
    }
}
