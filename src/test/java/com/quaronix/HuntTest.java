/*
 * Runs the counting hunt at night and checks its four rounds, each with heartbeat, surveyor sound
 * and red flash, then the torch and report reward. The second test shows that quitting mid-hunt
 * and mid-radio doesn't stop either from starting in the next world.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HuntTest {
    @Test
    void theCountingRunsFourRoundsAndRewardsTheSurvivor(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        for (int i = 0; i < 4; i++) // lanterns keep the reckonings off
            p.world().method_8501(new class_2338(i < 2 ? 2 : -2, 64, i % 2 == 0 ? 2 : -2), class_2246.field_16541.method_9564());
        p.run("/time set 14000", "/lacuna hunt", "/lacuna hunt");
        assertTrue(p.saw("chat: THE COUNTING BEGINS. DO NOT BE IN THE DARK.") && p.saw("chat: already running"));
        int rounds = 0;
        // Steps one tick at a time for 700 ticks and counts a round whenever the next "k OF 4"
        // appears in that tick's output.
        for (int i = 0; i < 700; i++) {
            int m = p.mark();
            if (p.run("tick 1").sawSince(m, "action bar: " + (rounds + 1) + " OF 4")) {
                rounds++;
                assertTrue(p.sawSince(m, "sound lacuna:heartbeat") && p.sawSince(m, "sound lacuna:surveyor_appear"));
                assertTrue(p.look().toString().contains("AA0000"), "red flash");
            }
        }
        assertEquals("4 4", rounds + " " + p.pr().sightings);
        assertTrue(p.saw("chat: COUNT PAUSED.") && p.saw("given 8 minecraft:torch") && p.saw("given book \"Field Report 1\""));
        // With six reports already given, a second hunt repeats the torches but hands out no
        // seventh report.
        p.pr().reports = 6;
        p.run("/lacuna hunt", "tick 700");
        assertEquals(2, p.lines(0, "given 8 minecraft:torch").size());
        assertEquals(1, p.lines(0, "given book").size(), "no report after six");
        p.quit();
    }

    @Test
    void aStoppedServersHuntAndRadioDoNotReachTheNextWorld(@TempDir Path dir) {
        for (String world : new String[] {"a", "b"}) {
            Play p = Play.quiet(dir.resolve(world)).run("/lacuna build station");
            class_2338 r = p.st().stationOrigin.method_10069(2, 0, -5);
            p.at(r.method_10069(0, 0, 1));
            int m = p.mark();
            p.run("/lacuna hunt", "tick 100").use(r);
            p.run("tick 20");
            assertTrue(p.sawSince(m, "chat: THE COUNTING BEGINS.") && p.sawSince(m, "sound lacuna:morse_dot"), world);
            p.quit(); // mid-hunt, mid-play
        }
    }
}
