/*
 * Drives surveyor sightings through commands, ticks and direct SightingManager.tick calls, and
 * checks which modes spawn, how the client draws them, and when a surveyor vanishes, moves or
 * strikes. The helper one clears all surveyors, spawns a single one at night and places it and the
 * player. goneAfter ticks and reports whether that surveyor is removed.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.entity.SurveyorEntity;
import com.quaronix.event.SightingManager;
import com.quaronix.progress.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2246;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SightingsTest {
    @Test
    void sightingCommandSpawnsEachModeAndTheClientDrawsIt(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        p.run("/lacuna sighting distant", "/lacuna sighting friendly");
        // At the default time the distant sighting fails with this message and only the friendly
        // one spawns, so index 0 is the friendly one.
        assertTrue(p.saw("chat: no valid spot (needs a dark spot; try at night)"));
        SurveyorEntity f = surveyors(p).get(0);
        assertTrue(p.look().contains(String.format("entity lacuna:surveyor at %.1f %.1f %.1f texture lacuna:textures/"
                + "entity/surveyor.png scale 0.85 x 1.45 x 0.85", f.method_23317(), f.method_23318(), f.method_23321())));
        p.st().filed.addAll(List.of("Pell", "Ines"));
        p.run("/time set 14000", "/lacuna sighting distant", "/lacuna sighting observing", "/lacuna sighting reckoning");
        List<SurveyorEntity> s = surveyors(p);
        assertEquals("[FRIENDLY, DISTANT, OBSERVING, RECKONING]", s.stream().map(SurveyorEntity::getMode).toList().toString());
        assertEquals("surveyor Ines", s.get(1).method_5477().getString() + " " + s.get(2).method_5477().getString());
        // Five spawn commands ran and one failed, so the count is four.
        assertEquals(4, p.pr().sightings);
        p.quit();
    }

    static List<SurveyorEntity> surveyors(Play p) {
        // Surveyors for which method_31481() is true are left out. Callers index the list, so they
        // rely on the order that entities() yields.
        return p.world().entities().stream().filter(e -> e instanceof SurveyorEntity && !e.method_31481()).map(e -> (SurveyorEntity) e).toList();
    }

    /** The only surveyor, at night, dx, dz from the player, who stands at spawn facing yaw. */
    private static SurveyorEntity one(Play p, String mode, double dx, double dz, float yaw) {
        surveyors(p).forEach(SurveyorEntity::method_31472);
        SurveyorEntity s = surveyors(p.run("/time set 14000", "/lacuna sighting " + mode)).get(0);
        s.method_5808(0.5 + dx, 64, 0.5 + dz, 0, 0);
        p.player().method_5808(0.5, 64, 0.5, yaw, 0);
        return s;
    }

    private static boolean goneAfter(Play p, int ticks, SurveyorEntity s) { return p.run("tick " + ticks) != null && s.method_31481(); }

    @Test
    void watcherVanishesLitApproachedStaredAtOrLate(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        SurveyorEntity s = one(p, "distant", -12, -20, 0);
        // Setting this block on the surveyor's own position must remove it within one tick, with
        // the vanish sound.
        p.world().method_8501(s.method_24515(), class_2246.field_16541.method_9564());
        assertTrue(goneAfter(p, 1, s) && p.saw("sound lacuna:surveyor_vanish"), "lit");
        assertFalse(goneAfter(p, 5, s = one(p, "distant", 0, -20, 0)));
        // The player now stands 11 blocks from the surveyor at z -19.5. At 20 blocks it stayed for
        // five ticks.
        p.player().method_5808(0.5, 64, -8.5, 0, 0);
        assertTrue(goneAfter(p, 1, s), "approached");
        assertFalse(goneAfter(p, 45, s = one(p, "observing", 0, -20, 180))); // looked at
        // An observing surveyor that is looked at is removed after more than 45 ticks and at most
        // 50.
        assertTrue(goneAfter(p, 5, s), "stared at");
        assertFalse(goneAfter(p, 695, s = one(p, "distant", 0, -20, 0))); // never looked at
        // A distant surveyor that is never looked at lasts past 695 ticks and is gone by 705.
        assertTrue(goneAfter(p, 10, s), "late");
        p.quit();
    }

    @Test
    void observerMovesBehindReckoningStrikesFriendlyFaces(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        SurveyorEntity s = one(p, "observing", 0, -20, -90); // the player looks east
        int m = p.mark();
        p.run("tick 99");
        assertFalse(p.sawSince(m, "surveyor_appear"));
        p.run("tick 2");
        // After 99 ticks there is no sound yet. Within two more ticks the observer reappears with
        // x below -10, behind a player facing east.
        assertTrue(p.sawSince(m, "sound lacuna:surveyor_appear") && s.method_23317() < -10 && s.method_5739(p.player()) > 29);
        one(p, "reckoning", 10, 0, 0);
        p.run("tick 60");
        // Within 60 ticks the reckoning surveyor, 10 blocks east, must deal 3.0 damage, leaving
        // 17.0 health, and give 160 ticks of darkness.
        assertTrue(p.sawSince(m, "hurt 3.0 (health 17.0)") && p.sawSince(m, "effect darkness for 160 ticks"));
        p.run("/time set 1000");
        s = one(p, "friendly", 6, 9, 0);
        p.run("tick 1");
        // A dot product above 0.99 keeps the two directions within about 8 degrees of each other.
        assertTrue(s.method_5828(1).method_1026(p.player().method_33571().method_1020(s.method_33571()).method_1029()) > 0.99);
        p.quit();
    }

    @Test
    void spawnedOnTheirOwnByStageAndEnding(@TempDir Path dir) {
        Play p = new Play(dir, "Ann", 4, "\"enableAnomalies\":false,\"enableJumpscares\":false,\"sightingFrequency\":100");
        p.pr().playTicks = 10_000;
        // Each case gives stage, ending, time of day and the expected mode, or - for none. At
        // 14000, INVESTIGATION gives DISTANT, ACCEPTANCE gives FRIENDLY, FILED gives OBSERVING,
        // and the rest give nothing. At 1000 only AMENDED gives a mode, FRIENDLY.
        for (String c : ("NORMAL NONE 14000 -|INVESTIGATION NONE 14000 DISTANT|TRUTH ESCAPE 14000 -|TRUTH AMENDED 14000 -|"
                + "TRUTH AMENDED 1000 FRIENDLY|TRUTH ACCEPTANCE 1000 -|TRUTH ACCEPTANCE 14000 FRIENDLY|TRUTH FILED 14000 OBSERVING").split("\\|")) {
            String[] f = c.split(" ");
            p.pr().stage = Stage.valueOf(f[0]);
            p.pr().ending = Ending.valueOf(f[1]);
            p.pr().lastSightingTick = 0;
            surveyors(p.run("/time set " + f[2])).forEach(SurveyorEntity::method_31472);
            SightingManager.tick(p.server(), p.st());
            assertEquals(f[3], surveyors(p).isEmpty() ? "-" : surveyors(p).get(0).getMode().name(), c);
        }
        p.quit();
    }
}
