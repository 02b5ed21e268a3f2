/*
 * Builds the five terminal puzzles as anonymous Puzzle subclasses and returns them by terminal
 * index. init appends them in order, so each list position is the PUZZLE value a terminal must
 * carry; PuzzleManager looks a puzzle up with byIndex and calls alreadySolved, then check, then
 * onSolved or onFailed. Most answers are typed words, but the orrery reads the sky and the gate
 * reads lever states. Solving sets per-player flags and stages, changes world-wide LacunaState
 * fields such as chamberBuilt and gateOpen, and queues delayed voice lines, scares and sightings
 * through Scheduler.
 */
package com.quaronix.puzzle;

import com.quaronix.Scheduler;
import com.quaronix.ending.Endings;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.event.Jumpscares;
import com.quaronix.event.SightingManager;
import com.quaronix.lore.Lore;
import com.quaronix.lore.Voice;
import com.quaronix.progress.Ending;
import com.quaronix.progress.Flag;
import com.quaronix.progress.Progression;
import com.quaronix.progress.Stage;
import com.quaronix.registry.ModSounds;
import com.quaronix.world.FinalChamber;
import com.quaronix.world.Placer;
import com.quaronix.world.Sites;
import com.quaronix.world.Station;
import com.quaronix.world.Waystation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2401;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

/** Registry of the five puzzles, in the order terminals number them (PUZZLE 0..4). */
public final class Puzzles {

    /**
     * Filled only by init; until init runs it is empty and byIndex returns null for every index.
     */
    private static final List<Puzzle> LIST = new ArrayList<>();

    private Puzzles() {}

    /**
     * Any index outside 0..size-1 yields null, which PuzzleManager treats as "ignore the
     * submission".
     */
    public static Puzzle byIndex(int i) {
        return i >= 0 && i < LIST.size() ? LIST.get(i) : null;
    }

    /** A wrong answer: curt ledger line plus a ledger-write sound. */
    private static void fail(PuzzleContext c, String line) {
        Voice.ledger(c.player(), line);
        // A null first argument excludes no player, so everyone in range, the submitter included,
        // hears the sound at volume 1.0 and a low pitch of 0.6.
        c.world().method_8396(null, c.pos(), ModSounds.LEDGER_WRITE, class_3419.field_15245, 1.0F, 0.6F);
    }

    /**
     * Indexes 0..4 match the terminals only if this runs exactly once on the empty list, before
     * any answer is submitted.
     */
    public static void init() {
        // ===== 0: ACROSTIC =================================================================
        LIST.add(new Puzzle("acrostic") {
            @Override public boolean alreadySolved(PuzzleContext c) {
                return c.progress().has(Flag.ACROSTIC_SOLVED);
            }
            // The answer arrives already trimmed and upper-cased, so " stake " typed at the
            // terminal matches.
            @Override public boolean check(PuzzleContext c, String a) {
                return a.equals("STAKE");
            }
            @Override public void onFailed(PuzzleContext c, String a) {
                fail(c, "no such word.");
            }
            @Override public void onSolved(PuzzleContext c) {
                c.progress().set(Flag.ACROSTIC_SOLVED);
                Progression.advance(c.progress(), Stage.INVESTIGATION);
                // Open the cellar at the station site.
                class_2338 station = Sites.station(c.world().method_8503(), c.state());
                // The cellar is found through Sites.station, not through stationOrigin, so this
                // puzzle does not depend on stationOrigin being set.
                Waystation.openCellar(c.world(), c.state(), station);
                Voice.surveyor(c.player(), "the floor remembers you.");
                c.world().method_8396(null, c.pos(), ModSounds.ANCHOR_LIT, class_3419.field_15245, 1f, 0.8f);
                // Delays are relative to the solve, so the whisper at 300 always comes before the
                // distant sighting at 1500.
                Scheduler.later(300, () -> Voice.whisperLedger(c.player(), "you are warm."));
                Scheduler.later(1500, () ->
                        SightingManager.spawn(c.world(), c.player(), SurveyorEntity.Mode.DISTANT, true));
            }
        });

        // ===== 1: STATION DOOR =============================================================
        LIST.add(new Puzzle("door") {
            @Override public boolean alreadySolved(PuzzleContext c) {
                return c.progress().has(Flag.STATION_OPEN);
            }
            @Override public boolean check(PuzzleContext c, String a) {
                return a.equals("LIGHT");
            }
            @Override public void onFailed(PuzzleContext c, String a) {
                fail(c, "the door heard something else.");
            }
            @Override public void onSolved(PuzzleContext c) {
                // With no stationOrigin the method returns before setting STATION_OPEN, so the
                // player may resubmit later; the answer was correct, so onFailed is not called and
                // no failure line is given.
                if (c.state().stationOrigin == null) return;
                Station.openDoor(c.world(), c.state().stationOrigin);
                c.progress().set(Flag.STATION_OPEN);
                Progression.advance(c.progress(), Stage.NOTICED);
                Voice.ledger(c.player(), "reader registered.");
                // The SCARE_HALL flag is passed so Jumpscares can tie this blackout to that flag
                // in the player's progress.
                Jumpscares.once(c.world(), c.player(), c.progress(), Flag.SCARE_HALL,
                        Jumpscares.Type.BLACKOUT, 80);
                Scheduler.later(260, () ->
                        SightingManager.spawn(c.world(), c.player(), SurveyorEntity.Mode.OBSERVING, true));
            }
        });

        // ===== 2: ORRERY — night and moon phase 4 ==========================================
        LIST.add(new Puzzle("orrery") {
            @Override public boolean alreadySolved(PuzzleContext c) {
                return c.progress().has(Flag.ORRERY_SOLVED);
            }
            @Override public boolean check(PuzzleContext c, String a) {
                // Only at night under moon phase 4; the typed answer is ignored.
                return c.world().method_30273() == 4 && c.world().method_23886();
            }
            @Override public void onFailed(PuzzleContext c, String a) {
                fail(c, "the orrery is dark. the sky is not thin enough.");
            }
            @Override public void onSolved(PuzzleContext c) {
                // A missing station origin returns before the flag is set, leaving the orrery
                // unsolved for a later attempt.
                class_2338 o = c.state().stationOrigin;
                if (o == null) return;
                // Build the final chamber once, but only when its region is loaded.
                if (!c.state().chamberBuilt) {
                    // Returning here also skips ORRERY_SOLVED, so the player can resubmit once the
                    // region loads; the build happens on that later call.
                    if (!FinalChamber.regionLoaded(c.world(), o)) {
                        Voice.surveyor(c.player(), "it is ready, but the dark below is not. stay a moment.");
                        return;
                    }
                    FinalChamber.build(c.world(), o);
                    // chamberBuilt lives in shared state, so once any player has built the
                    // chamber, later solvers skip straight to their own flag and stage.
                    c.state().chamberBuilt = true;
                }
                c.progress().set(Flag.ORRERY_SOLVED);
                Progression.advance(c.progress(), Stage.TRUTH);
                // Hand over the tape transcript.
                c.player().method_7270(Lore.tapeTranscript());
                Voice.ledger(c.player(), "entry 23. the reader has been identified.");
                // The staggered delays of 120, 260 and 400 play the voice line first, then the
                // face flash, then the sighting.
                Scheduler.later(120, () -> Voice.surveyor(c.player(), "that was not me. read it again."));
                Scheduler.later(260, () -> Jumpscares.trigger(c.world(), c.player(), c.progress(), Jumpscares.Type.FACE_FLASH));
                Scheduler.later(400, () -> SightingManager.spawn(c.world(), c.player(), SurveyorEntity.Mode.OBSERVING, true));
            }
        });

        // ===== 3: GATE — 5-lever pattern ===================================================
        LIST.add(new Puzzle("gate") {
            @Override public boolean alreadySolved(PuzzleContext c) {
                // Unlike the other puzzles, this reads world-wide state, so once any player opens
                // the gate every player gets "entry already filed."
                return c.state().gateOpen;
            }
            // The typed answer is ignored. Lever i must be a lever block whose powered state
            // equals LEVER_PATTERN[i]; for example, if entry 1 is false, lever 1 must be off. Any
            // other block at a lever position fails the whole check.
            @Override public boolean check(PuzzleContext c, String a) {
                class_2338 o = c.state().stationOrigin;
                if (o == null) return false;
                for (int i = 0; i < FinalChamber.LEVER_PATTERN.length; i++) {
                    class_2680 ls = c.world().method_8320(FinalChamber.lever(o, i));
                    if (!ls.method_27852(class_2246.field_10363)
                            || ls.method_11654(class_2401.field_11265) != FinalChamber.LEVER_PATTERN[i])
                        return false;
                }
                return true;
            }
            @Override public void onFailed(PuzzleContext c, String a) {
                fail(c, "the gate disagrees.");
            }
            @Override public void onSolved(PuzzleContext c) {
                // No null check here, because check already returned false when stationOrigin is
                // null, so onSolved is never reached without it.
                class_2338 o = c.state().stationOrigin;
                // Clear the 3x3 gate bars.
                for (int ix = 0; ix <= 2; ix++)
                    for (int dy = 0; dy <= 2; dy++)
                        Placer.air(c.world(), FinalChamber.gateBar(o, ix, dy), 0, 0, 0);
                // The shared gateOpen flag stops any player from re-solving; GATE_OPEN records the
                // event in this player's own progress.
                c.state().gateOpen = true;
                c.progress().set(Flag.GATE_OPEN);
                c.world().method_8396(null, c.pos(), ModSounds.ANCHOR_LIT, class_3419.field_15245, 1.2f, 0.5f);
                Voice.surveyor(c.player(), "it let you in. light them in the right order.");
            }
        });

        // ===== 4: THE LEDGER — chooses the ending ==========================================
        LIST.add(new Puzzle("ledger") {
            @Override public boolean alreadySolved(PuzzleContext c) {
                // Solved means this player already has an ending, so each player can pick only
                // one.
                return c.progress().ending != Ending.NONE;
            }
            @Override public boolean check(PuzzleContext c, String a) {
                // Upper-cased with Locale.ROOT, as PuzzleManager does the answer, so the two match
                // under any default locale.
                String name = c.player().method_5477().getString().toUpperCase(Locale.ROOT);
                // The player's own name is accepted even before the anchors are set; every other
                // answer below needs anchorsSet.
                if (a.equals(name)) return true;
                if (!c.state().anchorsSet) return false;
                if (a.equals("LEAVE") || a.equals("WAIT")) return true;
                if (a.equals("AMEND")) {
                    // Needs every note and the same night/moon-phase condition as the orrery.
                    return c.progress().hasAllNotes()
                            && c.world().method_30273() == 4 && c.world().method_23886();
                }
                return false;
            }
            @Override public void onFailed(PuzzleContext c, String a) {
                // The anchors message comes first, so before the anchors are set even a rejected
                // AMEND gets that line instead of the amendment one.
                if (!c.state().anchorsSet) fail(c, "the account is not held. set the anchors.");
                else if (a.equals("AMEND")) fail(c, "amendment rejected. insufficient margins.");
                else fail(c, "no such entry.");
            }
            @Override public void onSolved(PuzzleContext c) {
                // c.answer() holds the same normalized string that check received, so any answer
                // that passed check and is none of the three words must be the player's name.
                Ending chosen = switch (c.answer()) {
                    case "LEAVE" -> Ending.ESCAPE;
                    case "WAIT" -> Ending.ACCEPTANCE;
                    case "AMEND" -> Ending.AMENDED;
                    default -> Ending.FILED;   // the player's own name
                };
                Endings.run(c.player(), chosen);
            }
        });
    }
}
