/*
 * Plays a one-time ending for a player. run() first records the ending and the ENDED stage in that
 * player's progress, then sends a title card and hands Scheduler a list of timed steps: Voice
 * lines, world changes and item gifts. Its guard makes every later call for the same player return
 * at once. The state call at the end runs immediately, before any scheduled step has executed.
 */
package com.quaronix.ending;

import com.quaronix.Scheduler;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.event.SightingManager;
import com.quaronix.lore.Lore;
import com.quaronix.lore.Voice;
import com.quaronix.progress.Ending;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.progress.Stage;
import com.quaronix.registry.ModSounds;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_9334;

/**
 * The four endings. Each shows a title card, plays a timed Voice sequence
 * and gives an epilogue book.
 */
public final class Endings {
    private Endings() {}

    /**
     * Sends three packets over the player's connection: first the one carrying the three numbers,
     * then the subtitle, then the main text.
     */
    public static void title(class_3222 p, String main, String sub) {
        p.field_13987.method_14364(new class_5905(20, 90, 40));
        p.field_13987.method_14364(new class_5903(
                class_2561.method_43470(sub).method_27692(class_124.field_1080)));
        p.field_13987.method_14364(new class_5904(
                class_2561.method_43470(main).method_27692(class_124.field_1067)));
    }

    /**
     * Pairs delays[i] with steps[i], so delays must have at least as many entries as steps. Every
     * step is scheduled in this one loop, so the delays are offsets from the same call, which is
     * why each list rises (100, 220, 340, 460) rather than repeating.
     */
    private static void seq(class_3222 p, int[] delays, Runnable... steps) {
        for (int i = 0; i < steps.length; i++) Scheduler.later(delays[i], steps[i]);
    }

    public static void run(class_3222 p, Ending ending) {
        class_3218 world = p.method_51469();
        var state = LacunaState.get(world.method_8503());
        PlayerProgress prog = state.progress(p);
        // Only a player whose ending is still NONE gets past this, so no title or sequence is ever
        // replayed.
        if (prog.ending != Ending.NONE) return; // endings are final, once
        prog.ending = ending;
        prog.stage = Stage.ENDED;
        // Captured now for the delayed teleport step; when it is null that step skips the teleport
        // but still changes the time.
        class_2338 o = state.stationOrigin;

        switch (ending) {
            case ESCAPE -> {
                title(p, "YOU LEFT.", "Ending A: Escape");
                seq(p, new int[]{100, 220, 340, 460},
                        () -> Voice.ledger(p, "entry closed. reader departed."),
                        () -> Voice.surveyor(p, "go. do not look back. i will keep the light on."),
                        () -> {
                            // Return to the station and skip ahead to the next morning
                            if (o != null) p.method_14251(world, o.method_10263() + 0.5, o.method_10264(), o.method_10260() + 0.5, 0.0F, 0.0F);
                            // Moves the clock to 200 ticks into the next day. For example, time
                            // 30000 gives 30000 - 6000 = 24000, plus 24000 plus 200 = 48200.
                            world.method_29199(world.method_8532() - world.method_8532() % 24000L + 24000L + 200L);
                            // Set only when this third step runs, which is after the state call at
                            // the end of run() has already happened.
                            state.worldClosed = true;
                        },
                        () -> p.method_7270(Lore.epilogueBook("Certificate of Departure", List.of(
                                Voice.surveyorText("you broke the cycle. the world closes behind you, gently. some of it was mine."),
                                class_2561.method_43470("(Ending A of 4. There is another way to read all of this.)")))));
            }
            case ACCEPTANCE -> {
                title(p, "YOU STAYED.", "Ending B: Acceptance");
                seq(p, new int[]{100, 240, 360},
                        () -> Voice.ledger(p, "reader waiting. account paused."),
                        () -> {
                            // The friendly Surveyor appears together with its line, inside the
                            // same delayed step.
                            SightingManager.spawn(world, p, SurveyorEntity.Mode.FRIENDLY, true);
                            Voice.surveyor(p, "thank you. i have not had company in a very long time.");
                        },
                        () -> {
                            class_1799 lantern = new class_1799(class_1802.field_16539);
                            // Labels the stack with the text Keeper's Lantern before it is given
                            // alongside the book.
                            lantern.method_57379(class_9334.field_49631, class_2561.method_43470("Keeper's Lantern"));
                            p.method_7270(lantern);
                            p.method_7270(Lore.epilogueBook("Keeper", List.of(
                                    Voice.surveyorText("stay where it is lit. i will walk your nights. the world goes on while someone is in it."),
                                    class_2561.method_43470("(Ending B of 4. Is there more to this than waiting?)"))));
                        });
            }
            case FILED -> {
                title(p, "FILED.", "Ending C: Failure");
                // The effect (400 ticks) and the filed entry on the next line apply at once, not
                // in the delayed steps.
                p.method_6092(new class_1293(class_1294.field_38092, 400));
                state.filed.add(p.method_5477().getString());
                // The first line comes at 60 ticks, sooner than in the other endings. The player's
                // name is read again inside each step when it runs.
                seq(p, new int[]{60, 200, 340, 480},
                        () -> Voice.ledger(p, "entry accepted. thank you, " + p.method_5477().getString() + "."),
                        () -> Voice.surveyor(p, "no. no, i told you not to say it."),
                        () -> world.method_8396(null, p.method_24515(), ModSounds.HEARTBEAT,
                                class_3419.field_15251, 1.5F, 0.6F),
                        () -> p.method_7270(Lore.epilogueBook("Entry: " + p.method_5477().getString(), List.of(
                                Voice.ledgerText("filed. a figure now walks this world wearing your name. it does not mean to frighten anyone."),
                                class_2561.method_43470("(Ending C of 4. The world continues, and so do you. Be careful what you place.)")))));
            }
            case AMENDED -> {
                title(p, "AMENDED.", "Ending D: The Truth");
                seq(p, new int[]{100, 240, 380, 520, 660, 800},
                        () -> Voice.ledger(p, "amendment received. file: keep."),
                        () -> Voice.surveyor(p, "every gap was somewhere mira played. the tree. the hill. the buried compass."),
                        () -> Voice.surveyor(p, "the torches you did not place were hers. the missing leaf was her treehouse."),
                        () -> Voice.surveyor(p, "i was never hunting you. i was trying to keep a world from being forgotten."),
                        () -> {
                            SightingManager.spawn(world, p, SurveyorEntity.Mode.FRIENDLY, true);
                            p.method_6092(new class_1293(class_1294.field_5924, 400));
                            // Same day arithmetic as the escape branch, landing 500 ticks into the
                            // next day; for example, 30000 becomes 48500.
                            world.method_29199(world.method_8532() - world.method_8532() % 24000L + 24000L + 500L);
                        },
                        () -> p.method_7270(Lore.epilogueBook("Mira's Survey", List.of(
                                Voice.surveyorText("the ledger was never a prison. it was a mother who could not stop saving. you taught it to keep instead of file."),
                                Voice.surveyorText("thank you for reading all of it."),
                                class_2561.method_43470("(Ending D of 4. The secret ending. The whole haunting was a memorial.)")))));
            }
            // For NONE or any other value nothing is shown, but the ending and the ENDED stage
            // were already stored above. With NONE stored, the guard lets a later call through.
            default -> {
            }
        }
        // Called once, right after scheduling, whichever branch ran.
        state.method_80();
    }
}
