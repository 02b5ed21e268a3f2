/*
 * Starts a game and checks the startup log line and the registered blocks, items, surveyor
 * attributes and sounds under the lacuna namespace. It then opens a placed terminal, types an
 * unknown word and triggers a blackout scare.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void entrypointsRegisterTheModAndLog(@TempDir Path dir) {
        // A one-element array lets the lambda passed to stderr hand back the Play, since a lambda
        // cannot assign a local variable.
        Play[] game = new Play[1];
        String log = Play.stderr(() -> game[0] = Play.quiet(dir));
        assertTrue(log.contains("INFO lacuna - Lacuna initialised. Something is missing."), log);
        Play p = game[0];
        for (String b : new String[] {"terminal", "morse_radio", "anchor_stone"})
            assertTrue(class_7923.field_41175.get(id(b)) != null && class_7923.field_41178.get(id(b)) instanceof class_1747, b);
        assertNotNull(class_7923.field_41178.get(id("survey_stake")));
        var attrs = class_5135.DEFAULTS.get(class_7923.field_41177.get(id("surveyor")));
        assertEquals("0.27 64.0", attrs.get(class_5134.field_23719, 0) + " " + attrs.get(class_5134.field_23717, 0));
        for (String s : ("morse_dot morse_dash ambient_wrong surveyor_appear surveyor_vanish ledger_write anchor_lit "
                + "heartbeat scare_sting scare_bang footstep_gravel footstep_stone hiss creak rumble knock").split(" "))
            assertNotNull(class_7923.field_41172.get(id(s)), s);

        class_2338 t = new class_2338(0, 64, -2);
        p.world().method_8501(t, class_7923.field_41175.get(id("terminal")).method_9564());
        p.use(t);
        p.game.type("nothing");
        assertTrue(p.saw("screen opened: SURVEY TERMINAL") && p.saw("chat: NO SUCH WORD."));
        p.run("/lacuna scare BLACKOUT");
        assertTrue(p.look().contains("fill 0,0 to 427,240 colour #FF000000"));
        p.quit();
    }

    private static class_2960 id(String path) { return class_2960.method_60655("lacuna", path); }
}
