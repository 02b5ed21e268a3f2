/*
 * Covers jumpscares. The scare command plays each of six types with its sound or effect, and the
 * overlay frames drawn over 120 ticks are checked. Natural scares in the dark are held back by
 * stage, light, cooldown and low health.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.config.LacunaConfig;
import com.quaronix.progress.*;

import java.nio.file.Path;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JumpscaresTest {
    @Test
    void scareCommandPlaysAllSixAndTheOverlayDrawsThem(@TempDir Path dir) {
        Play p = new Play(dir, Play.SCARES);
        // Each entry is TYPE:expected output. Splitting at the first colon keeps "lacuna:hiss"
        // whole, and "footstep_" matches any footstep sound.
        for (String c : "FACE_FLASH:scare_sting BLACKOUT:blindness LIGHTS_OUT:rumble FOOTSTEPS:footstep_ HISS:lacuna:hiss KNOCKS:creak".split(" ")) {
            String type = c.substring(0, c.indexOf(':')), screen = "fill 0,0 to 427,240 colour #";
            int m = p.mark();
            p.run("/lacuna scare " + type);
            StringBuilder frames = new StringBuilder(p.look().toString());
            for (int i = 0; i < 120; i++) frames.append(p.run("tick 1").look());
            assertTrue(p.sawSince(m, c.substring(c.indexOf(':') + 1)), type);
            String f = frames.toString();
            boolean face = f.contains("texture lacuna:textures/gui/scare_face.png at ");
            if (type.equals("FACE_FLASH")) assertTrue(face && !f.contains("(missing)") && f.contains(screen + "7FAA0000"), f);
            // The list's toString starts with "[", so the first frame's first draw must be the
            // full-screen fill.
            if (type.equals("BLACKOUT")) assertTrue(f.startsWith("[" + screen + "FF000000]"), f);
            if (type.equals("HISS")) assertTrue(!face && f.contains("AA0000") && f.contains(screen + "B2000000"), f);
        }
        p.quit();
    }

    /** Scares in the dark seconds, and the least time between two. */
    private static long[] scares(Play p, int seconds) {
        // Counting starts from the last scare, or from current play time when there has been none;
        // gap stays 9999 if no scare happens.
        long last = p.pr().lastScareTick > 0 ? p.pr().lastScareTick : p.pr().playTicks, gap = 9999, n = 0;
        for (int s = 0; s < seconds; s++)
            if (p.run("tick 20").pr().lastScareTick > last) {
                gap = Math.min(gap, p.pr().lastScareTick - last);
                last = p.pr().lastScareTick;
                n++;
            }
        return new long[] {n, gap};
    }

    @Test
    void darkScaresNeedEightSecondsStageHealthCooldown(@TempDir Path dir) {
        Play p = new Play(dir, Play.SCARES + ",\"jumpscareCooldownSeconds\":0");
        PlayerProgress pr = p.pr();
        pr.playTicks = 100_000;
        p.run("/time set 14000", "tick 2000"); // NORMAL
        pr.stage = Stage.WRONG;
        class_2338 feet = p.player().method_24515();
        p.world().method_8501(feet, class_2246.field_16541.method_9564());
        p.run("tick 2000"); // in the light
        assertEquals(0, pr.lastScareTick);
        p.world().method_8501(feet, class_2246.field_10124.method_9564());
        long[] s = scares(p, 1000);
        // 160 ticks is eight seconds of darkness at 20 ticks a second, the least spacing allowed
        // with no cooldown.
        assertTrue(s[0] > 5 && s[1] >= 160, s[0] + " " + s[1]);
        LacunaConfig.get().jumpscareCooldownSeconds = 75;
        s = scares(p, 600);
        // A 75-second cooldown stretches the least gap to 1500 ticks.
        assertTrue(s[0] > 2 && s[1] >= 1500, s[0] + " " + s[1]);
        p.player().method_5643(p.world().method_48963().method_48831(), 15f);
        // Cleared so the cooldown isn't what stops the next scare; only the lost health is.
        pr.lastScareTick = 0;
        assertEquals(0, scares(p, 300)[0], "below three hearts");
        p.quit();
    }
}
