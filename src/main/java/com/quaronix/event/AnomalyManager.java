/*
 * Decides, for each player tick visits, whether an anomaly is due and which one. tick filters on
 * config, world, ending and minimum play time. It then applies a stage- and ending-scaled
 * interval, an hourly cap and a chance draw before calling fire, which can also be called directly
 * with an id. fire picks a rarity, pools the entries of Anomalies.ALL that match it, clear their
 * minimum stage and pass their test, and lets weighted choose one by role. Running the anomaly
 * updates the PlayerProgress counters that tick reads on later calls.
 */
package com.quaronix.event;

import com.quaronix.config.LacunaConfig;
import com.quaronix.lore.Voice;
import com.quaronix.progress.Ending;
import com.quaronix.progress.Flag;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.progress.Progression;
import com.quaronix.progress.Role;
import com.quaronix.progress.Stage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Periodically fires anomalies for players in the overworld. */
public final class AnomalyManager {
    private AnomalyManager() {}

    /**
     * Runs once per second for every online player; the early return skips everything,
     * including the hour-window reset.
     */
    public static void tick(MinecraftServer s, LacunaState st) {
        LacunaConfig cfg = LacunaConfig.get();
        if (!cfg.enableAnomalies) return;

        for (class_3222 p : s.method_3760().method_14571()) {
            class_3218 w = p.method_51469();
            if (w.method_27983() != class_1937.field_25179) continue;
            if (p.method_7325()) continue;
            PlayerProgress pr = st.progress(p);

            // Players with the Filed ending still get anomalies, at a shorter interval.
            if (pr.ending != Ending.NONE && pr.ending != Ending.FILED) continue;
            // Play time is in ticks at 20 per second, so each configured minute is 1,200 ticks.
            if (pr.playTicks < cfg.minPlayMinutesBeforeAnomalies * 1200L) continue;

            // The two factors multiply: a 300-second interval for a FILED player at NOTICED or
            // later becomes 300 × 20 × 0.7 × 0.4 = 1,680 ticks.
            double scale = (pr.stage.atLeast(Stage.NOTICED) ? 0.7 : 1.0)
                    * (pr.ending == Ending.FILED ? 0.4 : 1.0);
            long interval = Math.round(cfg.anomalyIntervalSeconds * 20L * scale);
            if (pr.playTicks - pr.lastAnomalyTick < interval) continue;

            // rolling hour window
            if (pr.playTicks - pr.hourWindowStart > 72_000L) {
                // The window restarts from the current tick once more than 72,000 ticks (one hour
                // at 20 per second) have passed, rather than sliding.
                pr.hourWindowStart = pr.playTicks;
                pr.anomaliesThisHour = 0;
            }
            if (pr.anomaliesThisHour >= cfg.maxAnomaliesPerHour) continue;

            if (w.field_9229.method_43058() > cfg.anomalyChance) {
                // Moving lastAnomalyTick back makes the interval check pass again 600 ticks later:
                // at playTicks 10,000 with an interval of 6,000 it becomes 4,600, so the next
                // attempt comes at 10,600.
                pr.lastAnomalyTick = pr.playTicks - interval + 600L; // retry soon, not now
                continue;
            }

            fire(w, st, p, pr, null);
        }
    }

    /** Fire one anomaly. id==null: roll a rarity then pick. */
    public static String fire(class_3218 w, LacunaState st, class_3222 p, PlayerProgress pr,
            String id) {
        AnomalyContext ctx = new AnomalyContext(w, p, pr, st, w.field_9229);
        Anomaly chosen = null;
        if (id != null) {
            // An unknown id leaves chosen null, so fire returns null without touching any counter;
            // a known id skips the rarity, stage and test checks.
            chosen = Anomalies.byId(id).orElse(null);
        } else {
            Rarity rar = rollRarity(pr, w);
            List<Anomaly> pool = new ArrayList<>();
            for (Anomaly a : Anomalies.ALL) {
                if (a.rarity() == rar && pr.stage.atLeast(a.minStage()) && a.test().test(ctx)) {
                    pool.add(a);
                }
            }
            if (pool.isEmpty()) { // fall back to any common anomaly whose test passes
                for (Anomaly a : Anomalies.ALL) {
                    if (a.rarity() == Rarity.COMMON && a.test().test(ctx)) pool.add(a);
                }
            }
            if (!pool.isEmpty()) chosen = weighted(pool, p, w);
        }
        if (chosen == null) return null;

        chosen.action().accept(ctx);
        // These updates follow the action, so a forced id also counts toward the hourly cap and
        // toward the five anomalies that move a player to WRONG.
        pr.lastAnomalyTick = pr.playTicks;
        pr.anomaliesThisHour++;
        pr.anomalyCount++;

        if (pr.set(Flag.FIRST_ANOMALY) && LacunaConfig.get().debug) {
            Voice.surveyor(p, "(debug) first anomaly");
        }
        // The Wrong Turn: enough anomalies move a player out of the normal stage.
        if (pr.stage == Stage.NORMAL && pr.anomalyCount >= 5) {
            Progression.advance(pr, Stage.WRONG);
        }
        return chosen.id();
    }

    private static Rarity rollRarity(PlayerProgress pr, class_3218 w) {
        double bonus = pr.stage.atLeast(Stage.INVESTIGATION) ? 1.5 : 1.0;
        double common = Rarity.COMMON.weight;
        double unc = Rarity.UNCOMMON.weight;
        double rare = Rarity.RARE.weight * bonus;
        double ex = Rarity.EXTREMELY_RARE.weight * bonus;
        // The draw is scaled to the total weight, and each rarity's weight is subtracted in order;
        // the first one that takes it below zero is returned. With weights 60, 25, 10 and 5 and
        // the 1.5 bonus, the total is 107.5 and RARE covers 15 of it.
        double roll = w.field_9229.method_43058() * (common + unc + rare + ex);
        if ((roll -= common) < 0) return Rarity.COMMON;
        if ((roll -= unc) < 0) return Rarity.UNCOMMON;
        if ((roll -= rare) < 0) return Rarity.RARE;
        return Rarity.EXTREMELY_RARE;
    }

    private static Anomaly weighted(List<Anomaly> pool, class_3222 p, class_3218 w) {
        Role role = Role.of(p.method_5667());
        // Role flavor: Listeners hear, Cartographers see the route.
        double total = 0;
        double[] wts = new double[pool.size()];
        for (int i = 0; i < pool.size(); i++) {
            String id = pool.get(i).id();
            double wt = 1.0;
            if (role == Role.LISTENER && (id.equals("strange_sound") || id.equals("whisper")))
                wt = 2.5;
            if (role == Role.CARTOGRAPHER && (id.equals("lone_sign") || id.equals("dirt_arrow")
                    || id.equals("cairn") || id.equals("straight_tunnel")))
                wt = 2.5;
            wts[i] = wt;
            total += wt;
        }
        // Same cumulative subtraction as rollRarity. A pool of four with one boosted entry totals
        // 5.5, giving that entry 2.5 / 5.5, about 45%.
        double r = w.field_9229.method_43058() * total;
        for (int i = 0; i < wts.length; i++) {
            if ((r -= wts[i]) < 0) return pool.get(i);
        }
        // Reached only if r never drops below zero, for example through floating-point rounding
        // near the top of the range.
        return pool.get(pool.size() - 1);
    }
}
