/*
 * Runs /lacuna as an operator and as a second player. The operator session checks stage bounds,
 * status output, reset, tp before and after a build, and every suggestion list. The second session
 * checks that this player can neither run nor see the command.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.progress.*;

import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @Test
    void operatorCommandsAndTheirSuggestions(@TempDir Path dir) {
        // Stage 3 is NOTICED, and 7 is refused because the argument's upper bound is 6.
        Play p = Play.quiet(dir.resolve("op")).run("/lacuna stage 3", "/lacuna stage 7", "/lacuna flag HAS_TAPE", "/lacuna status");
        assertTrue(p.saw("chat: stage = NOTICED") && p.saw("error: Integer must not be more than 6, found 7"));
        assertTrue(p.saw("chat: stage=NOTICED ending=NONE anomalies=0 sightings=0 playMin=0"));
        assertTrue(p.saw("chat: flags=[HAS_TAPE] stakes=0 wayVisits=0"));
        p.run("/lacuna reset");
        assertTrue(p.saw("chat: your progress was reset (world structures remain)"));
        assertEquals("NORMAL []", p.pr().stage + " " + p.pr().flags);
        p.run("/lacuna tp chamber", "/lacuna tp station");
        // Teleporting to a site that is not built yet leaves the player where they were, at y 120.
        assertTrue(p.saw("chat: not built yet") && p.player().method_23318() == 120);
        p.run("/lacuna build station", "/lacuna tp station");
        assertEquals(p.st().stationOrigin.method_10086(2), p.player().method_24515());
        // Each entry is "typed prefix|expected suggestions"; the expected lists are sorted, like
        // the suggestions the command returns.
        String[] suggest = {"|build coords ending flag give hunt reset scare sighting stage status tp trigger",
            "flag |" + String.join(" ", Arrays.stream(Flag.values()).map(Enum::name).sorted().toList()),
            "trigger |" + String.join(" ", Arrays.stream(AnomaliesTest.IDS.split(" ")).sorted().toList()),
            "sighting |distant friendly observing reckoning", "build |camp chamber station waystation",
            "tp |camp chamber station waystation", "give |fieldnotes journal notes pocket reports tape", "ending |a b c d",
            "scare |BLACKOUT FACE_FLASH FOOTSTEPS HISS KNOCKS LIGHTS_OUT"};
        for (String s : suggest)
            assertEquals(s.split("\\|")[1], String.join(" ", p.game.suggest("/lacuna " + s.split("\\|")[0])), s);
        p.quit();

        // Built with different constructor arguments from the operator session; both commands fail
        // as unknown, so the two matching error lines are counted.
        Play guest = new Play(dir.resolve("guest"), "Player", 1, Play.QUIET).run("/lacuna status", "/lacuna hunt");
        assertEquals(2, guest.lines(0, "error: Unknown or incomplete command at 'lacuna'").size());
        // Not even a partial "/lac" is suggested, so the command tree is hidden from this player.
        assertTrue(guest.game.suggest("/lac").isEmpty());
        guest.quit();
    }

}
