/*
 * Drives per-player progression from a periodic secondTick call that reads site positions from
 * LacunaState and mutates PlayerProgress. Each call records item flags from tagged inventory
 * stacks, works out the single zone the player stands in and runs that zone's enter handler only
 * when the zone differs from the last one seen, then checks the archive and chamber one-shots, and
 * last may place a hint sign. The static ZONE map holds the last zone per player in memory only,
 * so it resets with the process. advance is the stage-changing path here, and it only moves
 * forward.
 */
package com.quaronix.progress;

import com.quaronix.Scheduler;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.event.Anomalies;
import com.quaronix.event.AnomalyContext;
import com.quaronix.event.Jumpscares;
import com.quaronix.event.SightingManager;
import com.quaronix.lore.Lore;
import com.quaronix.lore.Voice;
import com.quaronix.world.FinalChamber;
import com.quaronix.world.MirasCamp;
import com.quaronix.world.Placer;
import com.quaronix.world.Station;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The progression state machine: one call per player per second.
 * Reacts to inventory and location, fires one-shot scares and gives hints.
 */
public final class Progression {

    private Progression() {
    }

    /** Advance a player's stage (only ever forward). */
    public static void advance(PlayerProgress pr, Stage to) {
        // A move is made only to a strictly later stage. For example, advance(pr, WRONG) at TRUTH
        // does nothing and leaves stageStartTick unchanged.
        if (to.ordinal() > pr.stage.ordinal()) {
            pr.stage = to;
            // Resetting the stage start also restarts the stall timer that hints() measures.
            pr.stageStartTick = pr.playTicks;
        }
    }

    public static void secondTick(MinecraftServer s, LacunaState st, class_3222 p, PlayerProgress pr) {
        class_3218 w = p.method_51469();
        // Everything below is skipped unless the player's world is class_1937.field_25179.
        if (w.method_27983() != class_1937.field_25179) return;

        // inventory-driven progression
        scanInventory(p, pr);

        // location-driven progression + one-shot jumpscare triggers
        class_2338 pos = p.method_24515();
        // one zone at a time (later checks win), so visits fire only on entering
        int zone = 0;
        // The waystation zone is a box around wayOrigin, taking positions less than 16 away on x
        // and z and less than 14 away on y.
        if (st.wayOrigin != null && Math.abs(pos.method_10263() - st.wayOrigin.method_10263()) < 16
                && Math.abs(pos.method_10260() - st.wayOrigin.method_10260()) < 16
                && Math.abs(pos.method_10264() - st.wayOrigin.method_10264()) < 14) zone = 1;
        if (st.stationOrigin != null && Station.insideHutZone(st.stationOrigin, pos, 14)
                && Math.abs(pos.method_10264() - st.stationOrigin.method_10264()) < 40) zone = 2;
        // The camp is checked last, so where zones overlap it wins over the station and the
        // waystation.
        if (st.campOrigin != null && MirasCamp.inside(st.campOrigin, pos)) zone = 3;
        // A player with no entry counts as zone 0. After a restart ZONE is empty, so a player
        // already standing in a zone triggers that zone's enter handler again.
        int prev = ZONE.getOrDefault(p.method_5667(), 0);
        // Handlers run only on a change of zone. Moving into zone 0 just records the change, so
        // walking out and back in counts as a new visit.
        if (zone != prev) {
            ZONE.put(p.method_5667(), zone);
            if (zone == 1) enterWay(w, st, p, pr);
            if (zone == 2) enterStation(w, st, p, pr);
            if (zone == 3) enterCamp(w, st, p, pr);
        }
        if (st.stationOrigin != null && pr.has(Flag.STATION_OPEN)
                && Station.insideArchive(st.stationOrigin, pos) && pr.set(Flag.ARCHIVE_ENTERED)) {
            Jumpscares.once(w, p, pr, Flag.SCARE_ARCHIVE, Jumpscares.Type.LIGHTS_OUT, 60);
        }
        if (st.chamberBuilt && st.stationOrigin != null
                && FinalChamber.inside(st.stationOrigin, pos) && pr.set(Flag.CHAMBER_ENTERED)) {
            advance(pr, Stage.ENDGAME);
            Jumpscares.once(w, p, pr, Flag.SCARE_CHAMBER, Jumpscares.Type.FACE_FLASH, 100);
            Voice.whisperLedger(p, "reader present.");
        }

        // context hints for stuck players
        hints(w, st, p, pr);
    }

    /* ---------------- location reactions ---------------- */

    private static void enterWay(class_3218 w, LacunaState st, class_3222 p, PlayerProgress pr) {
        pr.wayVisits++;
        // Only the first visit adds WAYSTATION_FOUND, so only that visit attempts the move to
        // WRONG.
        if (pr.set(Flag.WAYSTATION_FOUND)) advance(pr, Stage.WRONG);
        class_2338 o = st.wayOrigin;
        // The count is checked after the increment. Visit 2 snuffs lights, visit 3 places a sign,
        // visits 5, 7, 9 and so on schedule a distant sighting through Scheduler.later with 200,
        // and visits 1, 4 and 6 do nothing extra.
        if (pr.wayVisits == 2) {
            Anomalies.snuffLights(w, o, 12, 100);
        } else if (pr.wayVisits == 3) {
            Placer.wallSign(w, o.method_10069(0, 2, -2), class_2350.field_11035,
                    "you came back.", "i noticed.");
        } else if (pr.wayVisits >= 5 && pr.wayVisits % 2 == 1) {
            Scheduler.later(200, () -> SightingManager.spawn(w, p, SurveyorEntity.Mode.DISTANT, true));
        }
    }

    /** First visit to the camp. */
    private static void enterCamp(class_3218 w, LacunaState st, class_3222 p, PlayerProgress pr) {
        // Entering the camp again does nothing, because set() succeeds only once.
        if (pr.set(Flag.CAMP_FOUND)) {
            advance(pr, Stage.WRONG);
            MirasCamp.warm(w, st.campOrigin);
            Voice.surveyor(p, "she liked it here.");
        }
    }

    private static void enterStation(class_3218 w, LacunaState st, class_3222 p, PlayerProgress pr) {
        pr.stationVisits++;
        // Setting the flag again on later visits is harmless, because EnumSet ignores the
        // duplicate.
        pr.set(Flag.STATION_FOUND);
        // The SCARE_HUT flag passed in here is what limits this footsteps scare to one showing.
        Jumpscares.once(w, p, pr, Flag.SCARE_HUT, Jumpscares.Type.FOOTSTEPS, 100);
        class_2338 o = st.stationOrigin;
        // Visit 2 places the sign and visit 4 snuffs the lights and whispers, while every other
        // visit only bumps the counter and runs the one-shot scare check.
        if (pr.stationVisits == 2) {
            Placer.standingSign(w, o.method_10069(3, 0, -5), 8, "VISIT 2", "RECORDED.");
        } else if (pr.stationVisits == 4) {
            Anomalies.snuffLights(w, o, 14, 160);
            Voice.whisperLedger(p, "you are repeating yourself.");
        }
    }

    /* ---------------- inventory-driven flags ---------------- */

    private static void scanInventory(class_3222 p, PlayerProgress pr) {
        class_1661 inv = p.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7960()) continue;
            // Stacks that Lore.tagOf gives no tag for are skipped, as are tags not listed below.
            String t = Lore.tagOf(s);
            if (t == null) continue;
            // Flags are only ever added here, so dropping an item later does not clear its flag.
            switch (t) {
                case "note_a" -> pr.set(Flag.NOTE_A);
                case "note_m" -> pr.set(Flag.NOTE_M);
                case "note_e" -> pr.set(Flag.NOTE_E);
                case "note_n" -> pr.set(Flag.NOTE_N);
                case "note_d" -> pr.set(Flag.NOTE_D);
                case "field_notes_2" -> pr.set(Flag.HAS_FIELD_NOTES_2);
                case "tape" -> pr.set(Flag.HAS_TAPE);
                default -> {
                }
            }
        }
    }

    /* ---------------- anti-stuck hints ---------------- */

    private static void hints(class_3218 w, LacunaState st, class_3222 p, PlayerProgress pr) {
        // No hints are given before the first stage change or after the story has ended.
        if (pr.stage == Stage.NORMAL || pr.stage == Stage.ENDED) return;
        // The stall time is measured from whichever is later, the stage start or the last hint.
        // For example, with playTicks at 40000, a stage start of 10000 and a last hint of 30000,
        // the stall is 10000, which is under 14400, so no hint is placed.
        long stalled = pr.playTicks - Math.max(pr.stageStartTick, pr.lastHintTick);
        // 14400 ticks = 12 minutes without progress or a hint
        if (stalled < 14400L || pr.hintsGiven >= 12) return;
        String[] lines;
        switch (pr.stage) {
            case WRONG -> lines = new String[]{"follow the", "arrow."};
            case INVESTIGATION -> lines = new String[]{"the door", "listens.", "ask the radio."};
            case NOTICED -> lines = new String[]{"look up", "when the sky", "is thin."};
            case TRUTH -> lines = new String[]{"go down.", "bring light."};
            // Only ENDGAME can reach the default case, since NORMAL and ENDED have already
            // returned.
            default -> lines = new String[]{"count them.", "in order."};
        }
        // Recording the hint tick restarts the 14400 countdown, so the next hint needs another
        // full stall.
        pr.lastHintTick = pr.playTicks;
        pr.hintsGiven++;
        Anomalies.placeSignNear(new AnomalyContext(w, p, pr, st, w.field_9229), lines);
    }

    /** Zone bookkeeping so location beats fire once per entry, not once per tick. */
    private static final Map<UUID, Integer> ZONE = new HashMap<>();
}
