/*
 * Checks that a quit and restart on the same directory brings back the PlayerProgress and
 * LacunaState the test changed and a block of a built site, and that loading a hand-built compound
 * clamps stage and ending ordinals and drops unknown flag names. The first test compares the
 * summary from describe before quitting with the summary of a fresh Play on the same directory.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.progress.*;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedProgressTest {
    @Test
    void progressAndWorldStateAreReadBackAtNextStart(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build waystation", "/lacuna build station", "/lacuna build chamber");
        PlayerProgress pr = p.pr();
        pr.stage = Stage.TRUTH;
        pr.set(Flag.ORRERY_SOLVED);
        pr.set(Flag.NOTE_E);
        p.st().anchorOrder.addAll(List.of(2, 0));
        p.st().wrongAnchors = 1;
        p.st().filed.add("Ghost");
        p.st().gateOpen = true;
        String before = describe(p.run("tick 19"));
        p.quit();

        Play q = Play.quiet(dir);
        assertEquals(before, describe(q));
        assertTrue(before.startsWith("TRUTH [ORRERY_SOLVED, NOTE_E] 20 ") && before.endsWith(" true true [2, 0]1false [Ghost] false"), before);
        assertEquals("lacuna:terminal", q.id(q.st().stationOrigin.method_10069(-2, 0, -5)));
        q.quit();
    }

    private static String describe(Play p) {
        PlayerProgress pr = p.pr();
        LacunaState s = p.st();
        // Site and origin fields are joined with no separator, so that part is checked only by
        // comparing two summaries. The literal checks cover the start and the end.
        return pr.stage + " " + pr.flags + " " + pr.playTicks + " " + s.waySite + s.wayOrigin
                + s.stationSite + s.stationOrigin + s.campSite + " " + s.chamberBuilt + " " + s.gateOpen + " "
                + s.anchorOrder + s.wrongAnchors + s.anchorsSet + " " + s.filed + " " + s.worldClosed;
    }

    @Test
    void outOfRangeOrdinalsClampedUnknownFlagsDropped() {
        class_2487 n = new class_2487();
        n.method_10569("stage", 9);
        n.method_10569("ending", -1);
        class_2499 flags = new class_2499();
        for (String f : "NOTE_A RENAMED_LONG_AGO HAS_TAPE".split(" ")) flags.add(class_2519.method_23256(f));
        n.method_10566("flags", flags);
        PlayerProgress p = PlayerProgress.fromNbt(n);
        // Stage 9 comes back as ENDED and ending -1 as NONE. RENAMED_LONG_AGO is dropped, and the
        // two known flags keep their list order.
        assertEquals("ENDED NONE [NOTE_A, HAS_TAPE]", p.stage + " " + p.ending + " " + p.flags);

        n.method_10569("stage", -1);
        n.method_10569("ending", 7);
        UUID id = UUID.randomUUID();
        n.method_25927("id", id);
        class_2499 players = new class_2499();
        players.add(n);
        class_2487 root = new class_2487();
        root.method_10566("players", players);
        // The same compound, now with stage -1 and ending 7 and keyed by its id inside a players
        // list, reads back as NORMAL and AMENDED.
        PlayerProgress q = LacunaState.fromNbt(root, null).players.get(id);
        assertEquals("NORMAL AMENDED [NOTE_A, HAS_TAPE]", q.stage + " " + q.ending + " " + q.flags);
    }
}
