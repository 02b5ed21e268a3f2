/*
 * Follows the player's progress through visits and places. Waystation returns change the stage,
 * lantern, sign and sightings, while station returns play one scare, a sign and a whisper.
 * Reaching the camp, archive and chamber sets flags and stages. A stalled stage yields hints on a
 * fixed interval, up to a cap.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.progress.*;

import java.nio.file.Path;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgressionTest {
    @Test
    void waystationVisitsAdvanceTheStageAndHauntTheHut(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build waystation", "tick 18");
        // The constructor's tick plus 18 more is still short of 20, so playTicks hasn't moved; the
        // next tick adds a whole 20.
        assertEquals(0, p.pr().playTicks);
        assertEquals(20, p.run("tick 1").pr().playTicks);
        class_2338 o = p.st().wayOrigin, lantern = o.method_10069(0, 3, 0);
        p.at(o);
        p.run("tick 20");
        assertEquals(Stage.WRONG, p.pr().stage);
        // The arrival counted as visit 1. Each visit call leaves 40 blocks and comes back, making
        // visits 2 to 5 by the end.
        visit(p, o, 40, 0);
        assertEquals("minecraft:air", p.id(lantern));
        assertEquals("minecraft:lantern", p.run("tick 100").id(lantern));
        visit(p, o, 40, 0);
        assertEquals("you came back.", sign(p, o.method_10069(0, 2, -2)));
        visit(p, o, 40, 0);
        visit(p.run("/time set 14000"), o, 40, 0);
        p.run("tick 200");
        assertEquals("5 1", p.pr().wayVisits + " " + p.pr().sightings);
        p.quit();
    }

    private static void visit(Play p, class_2338 o, int dx, int dz) {
        p.at(o.method_10069(dx, 0, dz));
        p.run("tick 20").at(o);
        p.run("tick 20");
    }

    private static String sign(Play p, class_2338 pos) {
        return p.world().method_8321(pos) instanceof class_2625 s ? s.method_49853().method_49859(0).getString() : null;
    }

    @Test
    void stationVisitsScareOnceSignOnSecondWhisperOnFourth(@TempDir Path dir) {
        Play p = new Play(dir, Play.SCARES).run("/lacuna build station");
        class_2338 o = p.st().stationOrigin;
        for (int v = 1; v <= 4; v++) {
            visit(p, o, 0, 40);
            p.run("tick 100");
            if (v == 2) assertEquals("VISIT 2", sign(p, o.method_10069(3, 0, -5)));
        }
        assertEquals(4, p.pr().stationVisits);
        // One footsteps scare makes nine footstep sounds, and only one such scare runs over four
        // visits.
        assertEquals(9, p.lines(0, "sound lacuna:footstep_").size(), "footsteps once");
        assertEquals(1, p.lines(0, "action bar: YOU ARE REPEATING YOURSELF.").size());
        p.quit();
    }

    @Test
    void campArchiveAndChamberEntries(@TempDir Path dir) {
        Play p = new Play(dir, Play.SCARES).run("/lacuna build camp", "/lacuna tp camp", "tick 20");
        assertTrue(p.pr().has(Flag.CAMP_FOUND) && p.saw("chat: she liked it here.") && p.pr().stage == Stage.WRONG);
        assertTrue(p.block(p.st().campOrigin.method_10069(0, 0, 1)).method_11654(class_3922.field_17352));
        class_2338 o = p.run("/lacuna build station", "/lacuna build chamber").st().stationOrigin;
        // Set by hand instead of solving the door.
        p.pr().set(Flag.STATION_OPEN);
        p.at(o.method_10069(-12, -15, 19));
        int m = p.mark();
        p.run("tick 80");
        assertTrue(p.pr().has(Flag.ARCHIVE_ENTERED) && p.sawSince(m, "sound lacuna:rumble"));
        p.at(o.method_10069(12, -35, 45));
        p.run("tick 120");
        assertEquals(Stage.ENDGAME, p.pr().stage);
        assertTrue(p.sawSince(m, "action bar: READER PRESENT.") && p.sawSince(m, "sound lacuna:scare_sting"), "face flash");
        p.quit();
    }

    @Test
    void stalledPlayerGetsAHintEveryTwelveMinutes(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        PlayerProgress pr = p.pr();
        pr.playTicks = 100_000;
        assertEquals(0, p.run("tick 19").pr().hintsGiven);
        pr.stage = Stage.WRONG;
        // The stage starts 14,360 play ticks back. +20 makes 14,380, still short; the next +20
        // reaches 14,400, twelve minutes at 20 ticks a second, and gives hint 1.
        pr.stageStartTick = pr.playTicks - 14_360;
        assertEquals(0, p.run("tick 20").pr().hintsGiven);
        assertEquals(1, p.run("tick 20").pr().hintsGiven);
        assertTrue(p.world().placed().keySet().stream().anyMatch(s -> "follow the".equals(sign(p, s))));
        assertEquals(1, p.run("tick 200").pr().hintsGiven);
        pr.playTicks += 14_400;
        assertEquals(2, p.run("tick 20").pr().hintsGiven);
        // At 12 hints no more are given, however long the player stalls.
        pr.hintsGiven = 12;
        pr.playTicks += 100_000;
        assertEquals(12, p.run("tick 20").pr().hintsGiven);
        p.quit();
    }
}
