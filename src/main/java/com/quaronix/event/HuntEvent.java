package com.quaronix.event;

import com.quaronix.Scheduler;
import com.quaronix.config.LacunaConfig;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.lore.Lore;
import com.quaronix.lore.Voice;
import com.quaronix.net.JumpscarePayload;
import com.quaronix.progress.Flag;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.registry.ModSounds;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * The Counting (Hunt event): the Surveyors close in from the dark over several rounds;
 * survive and you get an item reward and, while any remain, a Field Report.
 * Server-scheduled.
 */
public final class HuntEvent {
    /**
     * Holds players with a hunt in progress; it lives only in memory, so a restart mid-hunt loses
     * the entry and the scheduled end.
     */
    private static final Set<UUID> ACTIVE = new HashSet<>();
    private static final int ROUNDS = 4;
    private static final int GAP = 120; // ticks between rounds

    private HuntEvent() {}

    public static boolean canStart(class_3222 p, PlayerProgress pr) {
        return LacunaConfig.get().enableHunts
                && !ACTIVE.contains(p.method_5667())
                && pr.playTicks - pr.lastHuntTick >= LacunaConfig.get().huntCooldownSeconds * 20L;
    }

    public static boolean start(class_3218 w, class_3222 p, PlayerProgress pr, LacunaState st) {
        // add returns false on a duplicate, so a second start for the same player does nothing and
        // returns false.
        if (!ACTIVE.add(p.method_5667())) return false;
        pr.lastHuntTick = pr.playTicks;
        Voice.ledger(p, "the counting begins. do not be in the dark.");
        Scheduler.later(30, () -> Voice.surveyor(p, "light. get to the light."));

        for (int r = 0; r < ROUNDS; r++) {
            final int round = r;
            // Rounds fall at 80, 200, 320 and 440 ticks; end follows at 80 + 4*120 + 80 = 640.
            Scheduler.later(80 + r * GAP, () -> round(w, p, round));
        }
        Scheduler.later(80 + ROUNDS * GAP + 80, () -> end(w, p, pr));
        return true;
    }

    /**
     * Rounds for a dead or removed player are skipped, but the remaining rounds and end stay
     * scheduled.
     */
    private static void round(class_3218 w, class_3222 p, int round) {
        if (p.method_31481() || p.method_29504()) return;
        // Something gets closer.
        w.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), ModSounds.HEARTBEAT,
                class_3419.field_15251, 2.0f, 0.7f + round * 0.12f);
        ServerPlayNetworking.send(p, new JumpscarePayload(2, 6));
        Voice.whisperLedger(p, (round + 1) + " of " + ROUNDS);

        // Every round, a Surveyor sighting.
        SightingManager.spawn(w, p, SurveyorEntity.Mode.RECKONING, true);
    }

    private static void end(class_3218 w, class_3222 p, PlayerProgress pr) {
        // Removed before the alive check, so a player who died can start a new hunt after the
        // cooldown.
        ACTIVE.remove(p.method_5667());
        if (p.method_31481() || p.method_29504()) return;

        pr.huntsSurvived++;
        pr.set(Flag.HUNT_SURVIVED);
        Voice.ledger(p, "count paused.");
        Voice.surveyor(p, "you counted. keep these.");

        // Reward: a stack of items, plus a Field Report if any are left.
        p.method_7270(new class_1799(class_1802.field_8810, 8));
        if (pr.reports < Lore.REPORT_COUNT) {
            // Post-increment hands the report for index 0..5 and then advances the count, so at
            // most six are ever given.
            p.method_7270(Lore.fieldReport(pr.reports++));
        }
    }

    public static boolean isActive(UUID id) {
        return ACTIVE.contains(id);
    }

    /** A stopped server's hunts never reach their end, which would have removed them. */
    public static void clear() { ACTIVE.clear(); }
}
