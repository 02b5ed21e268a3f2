/*
 * Adds a Fabric command-registration listener that builds a command tree under "lacuna", with one
 * permission predicate on the root so every branch inherits it. Each branch parses its word or
 * integer argument, gets the shared per-server LacunaState through st and the caller's
 * PlayerProgress through pr, calls into the progress, event, world, lore or ending classes, and
 * answers through msg. Some branches edit progress directly (stage, flag, reset), some fire events
 * (trigger, sighting, scare, hunt, ending), and some place or visit structures whose origins are
 * kept on LacunaState (build, tp, coords). Suggestions come from enum values or fixed arrays, but
 * handlers read the raw word, so a word outside the suggestions is left to each handler's own
 * lookup or default case.
 */
package com.quaronix.command;

import com.quaronix.ending.Endings;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.event.Anomalies;
import com.quaronix.event.Anomaly;
import com.quaronix.event.AnomalyManager;
import com.quaronix.event.HuntEvent;
import com.quaronix.event.Jumpscares;
import com.quaronix.event.SightingManager;
import com.quaronix.lore.Lore;
import com.quaronix.progress.Ending;
import com.quaronix.progress.Flag;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.progress.Stage;
import com.quaronix.world.FinalChamber;
import com.quaronix.world.MirasCamp;
import com.quaronix.world.Sites;
import com.quaronix.world.Station;
import com.quaronix.world.Waystation;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.Locale;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Admin/debug commands (op 2). Use /lacuna stage 0 ... /lacuna stage 6 to jump,
 * then /lacuna trigger <anomaly> to fire any event.
 */
public final class LacunaCommand {
    private LacunaCommand() {
    }

    /**
     * Only adds a listener; the whole tree below is rebuilt each time the callback fires, and
     * nothing here runs until then.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, env) ->
                dispatcher.register(class_2170.method_9247("lacuna")
                        .requires(s -> s.method_9259(2))
                        .then(class_2170.method_9247("status").executes(c -> status(c)))
                        .then(class_2170.method_9247("coords").executes(c -> coords(c)))
                        .then(class_2170.method_9247("stage")
                                .then(class_2170.method_9244("n", IntegerArgumentType.integer(0, 6))
                                        .executes(c -> {
                                            // The integer argument is limited to 0 through 6 by
                                            // its argument type, so Brigadier rejects any other
                                            // number before this runs.
                                            PlayerProgress pr = pr(c);
                                            pr.stage = Stage.byOrdinal(IntegerArgumentType.getInteger(c, "n"));
                                            // Resets the stage clock to the current play time, so
                                            // the new stage counts as just begun rather than
                                            // inheriting the old stage's elapsed ticks.
                                            pr.stageStartTick = pr.playTicks;
                                            return msg(c, "stage = " + pr.stage);
                                        })))
                        .then(class_2170.method_9247("flag")
                                .then(class_2170.method_9244("name", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9264(Arrays.stream(Flag.values()).map(Enum::name), b))
                                        .executes(c -> {
                                            // The word goes straight to Flag.valueOf, so it must
                                            // match a constant name exactly, including upper case;
                                            // no case folding is done here.
                                            pr(c).set(Flag.valueOf(StringArgumentType.getString(c, "name")));
                                            return msg(c, "flag set");
                                        })))
                        .then(class_2170.method_9247("trigger")
                                .then(class_2170.method_9244("id", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9264(Anomalies.ALL.stream().map(Anomaly::id), b))
                                        .executes(c -> {
                                            class_3222 p = c.getSource().method_9207();
                                            // fire returns the id it fired, or null when no
                                            // anomaly matches the given word, which picks the
                                            // reply below.
                                            String id = AnomalyManager.fire(p.method_51469(), st(c), p, pr(c),
                                                    StringArgumentType.getString(c, "id"));
                                            return msg(c, id == null ? "no such anomaly" : "fired " + id);
                                        })))
                        .then(class_2170.method_9247("sighting")
                                .then(class_2170.method_9244("mode", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9253(new String[]{"distant", "observing", "reckoning", "friendly"}, b))
                                        .executes(c -> {
                                            class_3222 p = c.getSource().method_9207();
                                            // Upper-casing with Locale.ROOT maps "observing" to
                                            // OBSERVING whatever the server locale is; a word that
                                            // matches no Mode constant makes valueOf throw.
                                            SurveyorEntity.Mode mode = SurveyorEntity.Mode.valueOf(
                                                    StringArgumentType.getString(c, "mode").toUpperCase(Locale.ROOT));
                                            // spawn reports whether a spawn spot was found; false
                                            // gives the hint about darkness rather than an error.
                                            return msg(c, SightingManager.spawn(p.method_51469(), p, mode, true)
                                                    ? "spawned" : "no valid spot (needs a dark spot; try at night)");
                                        })))
                        .then(class_2170.method_9247("build")
                                .then(class_2170.method_9244("what", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9253(new String[]{"waystation", "station", "chamber", "camp"}, b))
                                        .executes(c -> build(c, StringArgumentType.getString(c, "what")))))
                        .then(class_2170.method_9247("tp")
                                .then(class_2170.method_9244("what", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9253(new String[]{"waystation", "station", "chamber", "camp"}, b))
                                        .executes(c -> tp(c, StringArgumentType.getString(c, "what")))))
                        .then(class_2170.method_9247("give")
                                .then(class_2170.method_9244("what", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9253(new String[]{"notes", "journal", "fieldnotes", "tape", "pocket", "reports"}, b))
                                        .executes(c -> give(c, StringArgumentType.getString(c, "what")))))
                        .then(class_2170.method_9247("ending")
                                .then(class_2170.method_9244("which", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9253(new String[]{"a", "b", "c", "d"}, b))
                                        .executes(c -> {
                                            // Only "a", "b" and "c" are matched after
                                            // lower-casing; any other word, such as "z" or "d",
                                            // falls to the default and runs the AMENDED ending.
                                            Ending ending = switch (StringArgumentType.getString(c, "which").toLowerCase()) {
                                                case "a" -> Ending.ESCAPE;
                                                case "b" -> Ending.ACCEPTANCE;
                                                case "c" -> Ending.FILED;
                                                default -> Ending.AMENDED;
                                            };
                                            // Replies with no message and returns 1 directly,
                                            // because the ending itself is the feedback.
                                            Endings.run(c.getSource().method_9207(), ending);
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("scare")
                                .then(class_2170.method_9244("type", StringArgumentType.word())
                                        .suggests((c, b) -> class_2172.method_9264(Arrays.stream(
                                                Jumpscares.Type.values()).map(Enum::name), b))
                                        .executes(c -> {
                                            class_3222 p = c.getSource().method_9207();
                                            // The type word is upper-cased with Locale.ROOT as for
                                            // sighting, so "flash" and "FLASH" resolve to the same
                                            // constant if one exists.
                                            Jumpscares.trigger(p.method_51469(), p, pr(c),
                                                    Jumpscares.Type.valueOf(
                                                            StringArgumentType.getString(c, "type").toUpperCase(Locale.ROOT)));
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("hunt").executes(c -> {
                            class_3222 p = c.getSource().method_9207();
                            // start returns false when a hunt is already running for this player,
                            // so a second call only reports that and starts nothing new.
                            return msg(c, HuntEvent.start(p.method_51469(), p, pr(c), st(c))
                                    ? "the counting begins" : "already running");
                        }))
                        .then(class_2170.method_9247("reset").executes(c -> {
                            LacunaState state = st(c);
                            // Removes only this player's entry from the per-player map; structure
                            // origins and chamberBuilt sit on the shared state itself and are
                            // untouched.
                            state.players.remove(c.getSource().method_9207().method_5667());
                            return msg(c, "your progress was reset (world structures remain)");
                        }))));
    }

    /**
     * Every branch goes through here for the per-server state, so all players and subcommands read
     * and write the same LacunaState object.
     */
    private static LacunaState st(CommandContext<class_2168> c) {
        return LacunaState.get(c.getSource().method_9211());
    }

    /**
     * The declared CommandSyntaxException comes from looking up the calling player on the command
     * source.
     */
    private static PlayerProgress pr(CommandContext<class_2168> c) throws CommandSyntaxException {
        return st(c).progress(c.getSource().method_9207());
    }

    /**
     * Returning 1 lets every handler that ends with msg report a count of one to Brigadier.
     */
    private static int msg(CommandContext<class_2168> c, String s) {
        c.getSource().method_9226(() -> class_2561.method_43470(s), false);
        return 1;
    }

    private static int status(CommandContext<class_2168> c) throws CommandSyntaxException {
        PlayerProgress pr = pr(c);
        // Play time is shown in minutes: 20 ticks a second times 60 gives 1200, so 36000 ticks
        // prints playMin=30, and integer division drops any partial minute.
        msg(c, "stage=" + pr.stage + " ending=" + pr.ending + " anomalies=" + pr.anomalyCount
                + " sightings=" + pr.sightings + " playMin=" + (pr.playTicks / 1200L));
        return msg(c, "flags=" + pr.flags + " stakes=" + pr.stakesGiven + " wayVisits=" + pr.wayVisits);
    }

    /** Where the sites are, and whether each one has been built. */
    private static int coords(CommandContext<class_2168> c) {
        // Site positions are computed from the server and state whether or not anything was built
        // there; only the stored origins decide the built or not built suffix.
        LacunaState state = st(c);
        MinecraftServer server = c.getSource().method_9211();
        class_2338 w = Sites.way(server, state);
        class_2338 s = Sites.station(server, state);
        // Only the horizontal coordinates of each site are printed; a height is shown just for
        // built waystation and station origins, and the camp line shows built or not built only.
        msg(c, "waystation site " + w.method_10263() + ", " + w.method_10260()
                + (state.wayOrigin != null ? " (built at y=" + state.wayOrigin.method_10264() + ")" : " (not built)"));
        msg(c, "station site " + s.method_10263() + ", " + s.method_10260()
                + (state.stationOrigin != null ? " (built at y=" + state.stationOrigin.method_10264() + ")" : " (not built)"));
        class_2338 m = Sites.camp(server, state);
        return msg(c, "camp site " + m.method_10263() + ", " + m.method_10260()
                + (state.campOrigin != null ? " (built)" : " (not built)"));
    }

    /** Builds a structure at its site regardless of progress; the chamber needs the station. */
    private static int build(CommandContext<class_2168> c, String what) throws CommandSyntaxException {
        LacunaState state = st(c);
        MinecraftServer server = c.getSource().method_9211();
        // Every structure is placed in the one world returned by method_30002; tp moves players
        // into that same world.
        class_3218 world = server.method_30002();
        switch (what) {
            // Each buildAt returns the origin it used, and storing it is what later makes tp,
            // coords and the chamber branch treat the site as built.
            case "waystation" -> state.wayOrigin = Waystation.buildAt(world, Sites.way(server, state));
            case "station" -> state.stationOrigin = Station.buildAt(world, Sites.station(server, state));
            case "camp" -> state.campOrigin = MirasCamp.buildAt(world, Sites.camp(server, state));
            case "chamber" -> {
                // The chamber is positioned from the station origin, so it cannot be placed until
                // the station has been built through this command or otherwise.
                if (state.stationOrigin == null) return msg(c, "build the station first");
                FinalChamber.build(world, state.stationOrigin);
                state.chamberBuilt = true;
            }
            default -> {
                return msg(c, "unknown");
            }
        }
        // Reached only after a successful build, since the unknown word and the missing-station
        // case return early.
        state.method_80();
        return msg(c, "built " + what + " (the player must be near so chunks are loaded; use /lacuna tp first)");
    }

    /** Teleports to a site; unbuilt sites put the player 120 blocks up, anything else goes to the chamber. */
    private static int tp(CommandContext<class_2168> c, String what) throws CommandSyntaxException {
        LacunaState state = st(c);
        class_3222 p = c.getSource().method_9207();
        // Built sites use the stored origin with an offset of 2, while unbuilt ones use the
        // computed site with 120 so the player arrives high above it.
        class_2338 at = switch (what) {
            case "waystation" -> state.wayOrigin != null ? state.wayOrigin.method_10086(2)
                    : Sites.way(c.getSource().method_9211(), state).method_33096(120);
            case "station" -> state.stationOrigin != null ? state.stationOrigin.method_10086(2)
                    : Sites.station(c.getSource().method_9211(), state).method_33096(120);
            case "camp" -> state.campOrigin != null ? state.campOrigin.method_10086(2)
                    : Sites.camp(c.getSource().method_9211(), state).method_33096(120);
            // Any word other than the three site names, including "chamber", lands here and uses a
            // fixed offset of 12, -35, 43 from the station origin; without a station origin this
            // gives null.
            default -> state.stationOrigin != null ? state.stationOrigin.method_10069(12, -35, 43) : null;
        };
        if (at == null) return msg(c, "not built yet");
        // Adding 0.5 to x and z puts the player in the middle of the block, e.g. x=100 becomes
        // 100.5, while y is kept as the block's own height.
        p.method_14251(c.getSource().method_9211().method_30002(), at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5,
                p.method_36454(), p.method_36455());
        return msg(c, "teleported (if the site is unbuilt you are 120 blocks up so chunks load; you may fall)");
    }

    private static int give(CommandContext<class_2168> c, String what) throws CommandSyntaxException {
        class_3222 p = c.getSource().method_9207();
        switch (what) {
            case "notes" -> {
                // Gives one margin note per character, so "AMEND" yields five notes, for A, M, E,
                // N and D, in that order.
                for (char ch : "AMEND".toCharArray()) {
                    p.method_7270(Lore.marginNote(ch));
                }
            }
            case "journal" -> {
                // The four journal parts are given in order A to D, one call each.
                p.method_7270(Lore.journalA());
                p.method_7270(Lore.journalB());
                p.method_7270(Lore.journalC());
                p.method_7270(Lore.journalD());
            }
            case "fieldnotes" -> {
                p.method_7270(Lore.fieldNotes1());
                // The second field-notes item is built with the fixed coordinate pair 1234, -567
                // passed to it.
                p.method_7270(Lore.fieldNotes2(1234, -567));
            }
            case "tape" -> p.method_7270(Lore.tapeTranscript());
            case "pocket" -> {
                // Every pocket note, 0 to 7; "reports" below gives every field report, 0 to 5.
                for (int i = 0; i < Lore.POCKET_COUNT; i++) {
                    p.method_7270(Lore.pocketNote(i));
                }
            }
            case "reports" -> {
                // The loop bound comes from Lore.REPORT_COUNT, so the number of reports given
                // follows that constant rather than being set here.
                for (int i = 0; i < Lore.REPORT_COUNT; i++) {
                    p.method_7270(Lore.fieldReport(i));
                }
            }
            // An unmatched word returns before the "given" reply, so no items are added and
            // "unknown" is shown.
            default -> {
                return msg(c, "unknown");
            }
        }
        return msg(c, "given");
    }
}
