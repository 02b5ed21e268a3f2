/*
 * Mutable per-player progression record with a stage, a set of flags, an ending, tick clocks and
 * counters, converted to and from a compound tag. toNbt saves stage and ending by ordinal and
 * flags by name. fromNbt clamps ordinals into range and drops flag names that no longer exist, so
 * old or edited data still loads.
 */
package com.quaronix.progress;

import java.util.EnumSet;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/**
 * Per-player progression: stage, flags, ending, timers and counters.
 */
public class PlayerProgress {

    /**
     * A new record starts at NORMAL with no flags and NONE as its ending, and every counter and
     * clock starts at zero.
     */
    public Stage stage = Stage.NORMAL;
    public final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    public Ending ending = Ending.NONE;

    // time accounting (ticks)
    public long playTicks;
    /**
     * stageStartTick holds the playTicks value at the last stage change, not world time, so stage
     * durations count only this player's own tick clock.
     */
    public long stageStartTick;

    // event timing
    public long lastAnomalyTick, lastSightingTick, hourWindowStart, lastHintTick;
    /**
     * anomaliesThisHour counts within the window that starts at hourWindowStart.
     */
    public int anomaliesThisHour;

    // lifetime counters
    public int anomalyCount, sightings, stakesGiven, hintsGiven;
    public int wayVisits, stationVisits;
    public int cairnsPlaced, pocketNotes, reports, huntsSurvived;
    public long lastScareTick, lastHuntTick;

    public boolean has(Flag f) {
        return flags.contains(f);
    }

    /**
     * The return value is true only when the flag was not already set, which lets callers use
     * set() as a once-only guard.
     */
    public boolean set(Flag f) {
        return flags.add(f);
    }

    public boolean hasAllNotes() {
        return has(Flag.NOTE_A) && has(Flag.NOTE_M) && has(Flag.NOTE_E)
                && has(Flag.NOTE_N) && has(Flag.NOTE_D);
    }

    public class_2487 toNbt() {
        class_2487 n = new class_2487();
        // Stage and ending are saved as ordinals, so reordering either enum changes what old saves
        // mean.
        n.method_10569("stage", stage.ordinal());
        n.method_10569("ending", ending.ordinal());
        n.method_10544("playTicks", playTicks);
        n.method_10544("stageStart", stageStartTick);
        n.method_10544("lastAnomaly", lastAnomalyTick);
        n.method_10544("lastSighting", lastSightingTick);
        n.method_10544("hourWindow", hourWindowStart);
        n.method_10544("lastHint", lastHintTick);
        n.method_10569("hourCount", anomaliesThisHour);
        n.method_10569("anomalyCount", anomalyCount);
        n.method_10569("sightings", sightings);
        n.method_10569("stakes", stakesGiven);
        n.method_10569("hints", hintsGiven);
        n.method_10569("wayVisits", wayVisits);
        n.method_10569("stationVisits", stationVisits);
        n.method_10569("cairns", cairnsPlaced);
        n.method_10569("pocketNotes", pocketNotes);
        n.method_10569("reports", reports);
        n.method_10569("hunts", huntsSurvived);
        n.method_10544("lastScare", lastScareTick);
        n.method_10544("lastHunt", lastHuntTick);
        class_2499 fl = new class_2499();
        // Flags are saved by name, so adding or reordering Flag constants does not disturb saved
        // data.
        for (Flag f : flags) fl.add(class_2519.method_23256(f.name()));
        n.method_10566("flags", fl);
        return n;
    }

    public static PlayerProgress fromNbt(class_2487 n) {
        PlayerProgress p = new PlayerProgress();
        // Out-of-range saved stages are clamped. For example, a stored 9 becomes ENDED and a
        // stored -2 becomes NORMAL.
        p.stage = Stage.byOrdinal(n.method_10550("stage"));
        int e = n.method_10550("ending");
        // The same clamp applies to the ending. With five constants, a stored 7 loads as AMENDED
        // and a stored -1 loads as NONE.
        p.ending = Ending.values()[Math.max(0, Math.min(Ending.values().length - 1, e))];
        p.playTicks = n.method_10537("playTicks");
        p.stageStartTick = n.method_10537("stageStart");
        p.lastAnomalyTick = n.method_10537("lastAnomaly");
        p.lastSightingTick = n.method_10537("lastSighting");
        p.hourWindowStart = n.method_10537("hourWindow");
        p.lastHintTick = n.method_10537("lastHint");
        p.anomaliesThisHour = n.method_10550("hourCount");
        p.anomalyCount = n.method_10550("anomalyCount");
        p.sightings = n.method_10550("sightings");
        p.stakesGiven = n.method_10550("stakes");
        p.hintsGiven = n.method_10550("hints");
        p.wayVisits = n.method_10550("wayVisits");
        p.stationVisits = n.method_10550("stationVisits");
        p.cairnsPlaced = n.method_10550("cairns");
        p.pocketNotes = n.method_10550("pocketNotes");
        p.reports = n.method_10550("reports");
        p.huntsSurvived = n.method_10550("hunts");
        p.lastScareTick = n.method_10537("lastScare");
        p.lastHuntTick = n.method_10537("lastHunt");
        // 8 = string tag type
        class_2499 fl = n.method_10554("flags", 8);
        for (int i = 0; i < fl.size(); i++) {
            try {
                // valueOf throws on a name that no longer exists, so a renamed or removed flag is
                // lost on the next save.
                p.flags.add(Flag.valueOf(fl.method_10608(i)));
            } catch (IllegalArgumentException ignored) {
                // unknown flag names are skipped
            }
        }
        return p;
    }
}
