/*
 * Uses the radio at the station and times its Morse sounds. A use starts playback 10 ticks later,
 * and further uses are ignored while the latch holds. A use at +214 is heard again.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test: the radio's latch is static, keyed on server ticks. */
class MorseTest {
    @Test
    void radioPlaysTheDoorsWordInMorseOnce(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build station");
        class_2338 r = p.st().stationOrigin.method_10069(2, 0, -5);
        p.at(r.method_10069(0, 0, 1));
        int m = p.mark(), t = p.now();
        p.use(r);
        // The uses at +100 and +213 come while the first playback's latch still holds.
        p.run("tick 100").use(r);
        p.run("tick 113").use(r);
        String s = "";
        for (String l : p.lines(m, "sound lacuna:morse_"))
            s += (Integer.parseInt(l.substring(1, l.indexOf(']'))) - t - 10) + (l.contains("morse_dot") ? ". " : "- ");
        assertEquals("0. 8- 24. 32. 48. 56. 72- 88- 104. 120. 128. 136. 144. 160- ", s);
        assertTrue(p.sawSince(m, "sound lacuna:morse_dot at " + r.method_10263() + ".5 64.5 "));
        p.run("tick 1").use(r); // +214
        p.run("tick 10");
        assertTrue(p.sawSince(m, "[" + (t + 224) + "] sound lacuna:morse_dot"), "the latch is open again");
        assertEquals(15, p.lines(m, "sound lacuna:morse_").size(), "the use at +213 was ignored");
        p.quit();
    }
}
