/*
 * Exercises the final chamber through commands and simulated use. Anchor stones lit in the
 * journal's order hold the account, and wrong stones count strikes until the reader is filed. Once
 * the anchors hold, the ledger terminal picks one ending, and every ending plays its own timeline.
 * Anchor, ledger and lever positions are all offsets from stationOrigin, so each test builds the
 * station and chamber first.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.block.AnchorStoneBlock;
import com.quaronix.progress.*;
import com.quaronix.world.FinalChamber;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EndgameTest {
    private static Play chamber(Path dir, String name) {
        return new Play(dir, name, 4, Play.QUIET).run("/lacuna build station", "/lacuna build chamber");
    }

    /** Touches the anchors in turn; then which are lit. */
    private static String touch(Play p, int... anchors) {
        for (int i : anchors) {
            // Stands the player one block along -z from each anchor before using it, so the use
            // happens from beside the stone.
            p.at(FinalChamber.anchor(p.st().stationOrigin, i).method_10069(0, 0, -1));
            p.use(FinalChamber.anchor(p.st().stationOrigin, i));
        }
        String lit = "";
        // Reads the LIT state of all four anchors in index order; after touching 2, 0 and 3 this
        // gives "*-**".
        for (int i = 0; i < 4; i++) lit += p.block(FinalChamber.anchor(p.st().stationOrigin, i)).method_11654(AnchorStoneBlock.LIT) ? "*" : "-";
        return lit;
    }

    @Test
    void anchorsInTheJournalsOrderHoldTheAccount(@TempDir Path dir) {
        Play p = chamber(dir, "Player");
        assertEquals("*-**", touch(p, 2, 0, 3));
        assertFalse(p.st().anchorsSet);
        assertEquals("****", touch(p, 1));
        assertTrue(p.st().anchorsSet && p.saw("chat: THE ACCOUNT IS HELD.") && p.saw("chat: now. the console. choose carefully."));
        p.quit();
    }

    @Test
    void aWrongStoneDimsAllStrikesAndTheThirdStrikeFiles(@TempDir Path dir) {
        Play p = chamber(dir, "Player");
        // Stones 2 and 2 pass, but 1 is out of order, so all dim and strike 1 is recorded.
        assertEquals("----", touch(p, 2, 2, 1)); // a lit one again is no strike
        assertTrue(p.saw("chat: ORDER REJECTED. STRIKE 1 OF 3."));
        // A strike also puts the first surveyor in RECKONING mode.
        assertEquals("RECKONING", SightingsTest.surveyors(p).get(0).getMode().name());
        assertEquals("*-*-", touch(p, 2, 0));
        assertEquals("----", touch(p, 1));
        assertTrue(p.saw("chat: ORDER REJECTED. STRIKE 2 OF 3.") && p.pr().ending == Ending.NONE);
        // With every stone dark, 3 is not the first of the order, so this is strike 3.
        touch(p, 3);
        assertTrue(p.saw("chat: ORDER REJECTED. STRIKE 3 OF 3.") && p.saw("title: FILED."));
        assertEquals("FILED [Player]", p.pr().ending + " " + p.st().filed);
        p.quit();
    }

    @Test
    void ledgerChoosesTheEndingOnceTheAnchorsHold(@TempDir Path dir) {
        Play p = chamber(dir, "Player");
        // The ledger terminal's position relative to stationOrigin.
        class_2338 t = p.st().stationOrigin.method_10069(10, -35, 54);
        int m = p.mark();
        p.answer(t, "leave");
        // Set directly to skip the anchor puzzle; amend and stay are still refused, for other
        // reasons.
        p.st().anchorsSet = true;
        p.answer(t, "amend");
        p.answer(t, "stay");
        assertEquals("[THE ACCOUNT IS NOT HELD. SET THE ANCHORS., AMENDMENT REJECTED. INSUFFICIENT MARGINS., NO SUCH ENTRY.]",
                p.lines(m, "chat: ").stream().map(l -> l.split("chat: ")[1]).toList().toString());
        p.answer(t, "leave");
        assertEquals("ESCAPE ENDED", p.pr().ending + " " + p.pr().stage);
        // Once an ending is chosen, neither another answer nor the ending command replaces it.
        p.answer(t, "wait");
        p.run("/lacuna ending b");
        assertTrue(p.saw("title: YOU LEFT.") && p.saw("chat: ENTRY ALREADY FILED.") && !p.saw("YOU STAYED."), "final");
        // After reset, the uppercase WAIT is accepted, so answers match regardless of case.
        p.run("/lacuna reset").answer(t, "WAIT");
        assertEquals(Ending.ACCEPTANCE, p.pr().ending);
        // Margin notes plus a 20-tick scan give the NOTE flags, yet amend still fails at two of
        // the three times tried.
        p.run("/lacuna reset", "/lacuna give notes", "tick 20");
        for (String time : "14000 97000".split(" ")) p.run("/time set " + time).answer(t, "amend"); // moon 0 at night; moon 4 by day
        // Counted from the start: one earlier refusal plus the two here makes 3.
        assertEquals(3, p.lines(0, "INSUFFICIENT MARGINS.").size());
        p.run("/time set 109000").answer(t, "amend");
        assertEquals(Ending.AMENDED, p.pr().ending);
        p.quit();
    }

    /** Under a Turkish default locale, mira's own name still files her. */
    @Test
    void ownNameFilesThePlayerUnderATurkishLocale(@TempDir Path dir) {
        Play.inTurkish(() -> {
            Play p = chamber(dir, "mira");
            // Under Turkish rules "i" upper-cases to a dotted "İ", so this checks that the name
            // match doesn't follow the default locale's case rules.
            p.answer(p.st().stationOrigin.method_10069(10, -35, 54), "mira");
            assertTrue(p.saw("title: FILED."));
            assertEquals("FILED [mira]", p.pr().ending + " " + p.st().filed);
            p.quit();
        });
    }

    /** Title, then lines, effects and items at their ticks, the book last. */
    @Test
    void eachEndingHasItsTitleLinesEffectsItemsAndBook(@TempDir Path dir) {
        Play p = chamber(dir, "Player");
        String[] endings = {"a|YOU LEFT.|Ending A: Escape|100 chat: ENTRY CLOSED. READER DEPARTED.|460 given book \"Certificate of Departure\"",
            "b|YOU STAYED.|Ending B: Acceptance|240 chat: thank you. i have not had company in a very long time."
                + "|360 given 1 \"Keeper's Lantern\" (minecraft:lantern)|360 given book \"Keeper\"",
            "c|FILED.|Ending C: Failure|0 effect darkness for 400 ticks|60 chat: ENTRY ACCEPTED. THANK YOU, PLAYER."
                + "|340 sound lacuna:heartbeat|480 given book \"Entry: Player\"",
            "d|AMENDED.|Ending D: The Truth|100 chat: AMENDMENT RECEIVED. FILE: KEEP.|660 effect regeneration for 400 ticks"
                + "|800 given book \"Mira's Survey\""};
        for (String ending : endings) {
            String[] e = ending.split("\\|");
            // t is the tick the commands run on; every expected time below is an offset from it.
            int m = p.mark(), t = p.now();
            p.run("/lacuna reset", "/lacuna ending " + e[0], "tick 820");
            assertTrue(p.sawSince(m, "[" + t + "] title: " + e[1]) && p.sawSince(m, "[" + t + "] subtitle: " + e[2]), e[1]);
            for (int i = 3; i < e.length; i++)
                assertTrue(p.sawSince(m, "[" + (t + Integer.parseInt(e[i].split(" ")[0])) + "] " + e[i].split(" ", 2)[1]), e[i]);
        }
        assertTrue(p.st().worldClosed);
        p.quit();
    }
}
