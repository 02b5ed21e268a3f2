/*
 * Drives the terminal puzzles through their screens, typed answers and answer packets. Each of
 * five puzzle values opens its own screen, and the waystation acrostic opens a cellar holding the
 * station's coordinates. Wrong, overlong or far answers are refused. The door opens for the right
 * word, the orrery builds the chamber once under one moon, and the gate opens to a lever pattern.
 * The two-reader tests reopen the same folder under another name to show what the world keeps.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.block.TerminalBlock;
import com.quaronix.entity.SurveyorEntity.Mode;
import com.quaronix.lore.Ciphers;
import com.quaronix.net.SubmitAnswerPayload;
import com.quaronix.progress.*;
import com.quaronix.registry.ModBlocks;
import com.quaronix.world.*;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PuzzlesTest {
    @Test
    void terminalOpensItsPuzzleScreenAndSendsTheAnswer(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        String[] screens = {"SURVEY TERMINAL|ENTER WORD", "DOOR CONTROL|SPEAK THE WORD YOU HEARD", "ORRERY|(NO ENTRY NEEDED. CONFIRM.)",
            "GATE CONSOLE|(SET THE SWITCHES. CONFIRM.)", "THE LEDGER|WHO IS READING?"};
        for (int i = 0; i < 5; i++) {
            class_2338 t = new class_2338(i - 2, 64, -2);
            // Terminals with PUZZLE values 0 to 4 go in a row at x -2 to 2.
            p.world().method_8501(t, ModBlocks.TERMINAL.method_9564().method_11657(TerminalBlock.PUZZLE, i));
            p.use(t);
            String[] s = screens[i].split("\\|");
            String frame = p.look().toString();
            // The screen is logged as opened, and its title and prompt are both drawn.
            assertTrue(p.saw("screen opened: " + s[0]) && frame.contains("\"" + s[0] + "\"") && frame.contains("\"" + s[1] + "\""), frame);
            p.game.type("nothing"); // Enter
        }
        assertTrue(p.saw("chat: NO SUCH WORD.") && p.saw("chat: THE DOOR HEARD SOMETHING ELSE."));
        // Reopens puzzle 0 to answer through the widgets instead of typing: text into the focused
        // field, then a click on FILE ENTRY.
        p.use(new class_2338(-2, 64, -2));
        var screen = p.game.client().field_1755;
        ((class_342) screen.focused()).method_1867("other");
        screen.children().stream().filter(w -> w instanceof class_4185 b && b.method_25369().getString().equals("FILE ENTRY"))
                .map(w -> (class_4185) w).findFirst().orElseThrow().method_25306();
        p.run("tick 1");
        // The click sent the answer, which is refused a second time after a tick, and the screen
        // closed.
        assertEquals(2, p.lines(0, "chat: NO SUCH WORD.").size());
        assertNull(p.game.client().field_1755);
        p.quit();
    }

    @Test
    void acrosticOpensTheCellarWithTheStationsCoordinates(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build waystation");
        class_2338 o = p.st().wayOrigin, s = Sites.station(p.server(), p.st());
        // Mixed case is accepted; the solve places a ladder at (0, -1, -2) from the origin.
        p.answer(o.method_10069(2, 0, -2), "sTaKe");
        assertEquals("minecraft:ladder INVESTIGATION", p.id(o.method_10069(0, -1, -2)) + " " + p.pr().stage);
        p.at(o.method_10069(2, -8, 2));
        p.use(o.method_10069(2, -8, 1));
        assertTrue(p.saw("chat: the floor remembers you.") && p.saw("given book \"Field Notes, Vol. 2\""));
        // Page 1's lines come joined with " / ". The station's X and Z are spelled digit by digit
        // with Ciphers.spellNumber inside galactic tags.
        assertTrue(p.saw("page 1: FIELD NOTES, Vol. 2 /  / The Station lies at: /  / X <galactic>" + Ciphers.spellNumber(s.method_10263())
                + "</galactic> /  / Z <galactic>" + Ciphers.spellNumber(s.method_10260()) + "</galactic>"), p.lines(0, "page 1").toString());
        p.quit();
    }

    @Test
    void acrosticAnswersWrongLongFarAndRepeated(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build waystation");
        class_2338 t = p.st().wayOrigin.method_10069(2, 0, -2);
        p.answer(t, "STACK");
        assertTrue(p.saw("chat: NO SUCH WORD.") && p.saw("sound lacuna:ledger_write"));
        int m = p.mark();
        // Sent straight to the server, skipping the screen. It is handled on the next tick and
        // refused for its length even from one block away.
        ClientPlayNetworking.send(new SubmitAnswerPayload(t, "STAKE" + " ".repeat(36))); // 41 characters
        p.run("tick 1").use(t);
        p.at(t.method_10069(0, 0, 9));
        p.game.type("STAKE"); // from 9 blocks
        assertEquals(2, p.since(m).size(), p.since(m).toString());
        assertFalse(p.pr().has(Flag.ACROSTIC_SOLVED));
        // Sent before the move but handled on the next tick, so the range check sees the player 7
        // blocks away; 40 characters with trailing spaces pass.
        ClientPlayNetworking.send(new SubmitAnswerPayload(t, "STAKE" + " ".repeat(35))); // 40, from 7 blocks
        p.at(t.method_10069(0, 0, 7));
        p.run("tick 1");
        assertTrue(p.pr().has(Flag.ACROSTIC_SOLVED));
        p.answer(t, "STAKE");
        assertTrue(p.saw("chat: ENTRY ALREADY FILED."));
        p.quit();
    }

    @Test
    void doorOpensForLight(@TempDir Path dir) {
        // SCARES keeps jumpscares on, which the blackout check below relies on.
        Play p = new Play(dir, Play.SCARES).run("/lacuna build station", "/time set 14000");
        class_2338 o = p.st().stationOrigin, plug = o.method_10069(0, 1, -3);
        p.answer(o.method_10069(-2, 0, -5), "dark");
        assertTrue(p.saw("chat: THE DOOR HEARD SOMETHING ELSE.") && p.id(plug).equals("minecraft:polished_blackstone_bricks"));
        p.answer(o.method_10069(-2, 0, -5), "light");
        // The right word clears both blocks of the plug.
        assertEquals("minecraft:air minecraft:air", p.id(plug.method_10074()) + " " + p.id(plug));
        assertTrue(p.pr().has(Flag.STATION_OPEN) && p.saw("chat: READER REGISTERED.") && p.pr().stage == Stage.NOTICED);
        // Eighty ticks after opening, a full-screen black fill is drawn.
        assertTrue(p.run("tick 80").look().contains("fill 0,0 to 427,240 colour #FF000000"));
        p.run("tick 200");
        assertTrue(SightingsTest.surveyors(p).stream().anyMatch(s -> s.getMode() == Mode.OBSERVING));
        p.quit();
    }

    @Test
    void orreryBuildsTheChamberOnceUnderTheThinMoon(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build station");
        class_2338 o = p.st().stationOrigin, orrery = o.method_10069(12, -15, 17), lever = FinalChamber.lever(o, 1);
        for (String time : "14000 97000".split(" ")) p.run("/time set " + time).answer(orrery, ""); // moon 0 at night; moon 4 by day
        assertTrue(p.lines(0, "chat: THE ORRERY IS DARK. THE SKY IS NOT THIN ENOUGH.").size() == 2 && !p.st().chamberBuilt);
        p.run("/time set 109000").answer(orrery, "");
        // At 109000 the chamber is built, with its ledger terminal at (10, -35, 54).
        assertTrue(p.st().chamberBuilt && p.id(o.method_10069(10, -35, 54)).equals("lacuna:terminal"));
        assertTrue(p.saw("given book \"Tape Transcript\"") && p.saw("chat: ENTRY 23. THE READER HAS BEEN IDENTIFIED."));
        assertEquals(Stage.TRUTH, p.pr().stage);
        // Player uses lever 1 so the next reader can check the chamber wasn't rebuilt over it.
        p.at(lever);
        p.use(lever);
        p.quit();
        // Same folder, new name: a second reader in the already-built world.
        Play q = new Play(dir, "Ann", 4, Play.QUIET).run("/time set 109000"); // another reader, same world
        q.answer(orrery, "");
        // The second reader still gets the tape, while the lever property still reads true, as
        // after Player's use.
        assertTrue(q.saw("given book \"Tape Transcript\"") && q.block(lever).method_11654(class_2401.field_11265));
        q.quit();
    }

    @Test
    void gateOpensForTheLeverPatternForTheWholeWorld(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build station", "/lacuna build chamber");
        class_2338 o = p.st().stationOrigin, console = o.method_10069(10, -35, 51);
        p.answer(console, "");
        assertTrue(p.saw("chat: THE GATE DISAGREES."));
        // Using levers 0, 2 and 3, and not 1, makes the pattern the gate accepts.
        for (int i : new int[] {0, 2, 3}) {
            p.at(FinalChamber.lever(o, i));
            p.use(FinalChamber.lever(o, i));
        }
        p.answer(console, "");
        // Nine gate bars, three columns by three rows, all cleared.
        for (int i = 0; i < 9; i++) assertEquals("minecraft:air", p.id(FinalChamber.gateBar(o, i % 3, i / 3)));
        p.quit();
        Play q = new Play(dir, "Ann", 4, Play.QUIET);
        q.answer(console, "");
        // The open gate is recorded for the world, so another reader's answer is already filed.
        assertTrue(q.saw("chat: ENTRY ALREADY FILED."));
        q.quit();
    }
}
