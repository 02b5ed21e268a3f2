/*
 * Checks the order and timing of Scheduler.later tasks over five ticks of a fresh game.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchedulerTest {
    @Test
    void dueTasksRunInOrderAddedNegativeDelaysAtOnce(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        int t = p.now();
        List<String> ran = new ArrayList<>();
        for (String task : "a3 b0 c-5 !3 d3 e2 f3".split(" "))
            Scheduler.later(Integer.parseInt(task.substring(1)), () -> {
                if (task.startsWith("!")) throw new IllegalStateException("a task fails");
                if (task.startsWith("e")) Scheduler.later(0, () -> ran.add("e" + (p.now() - t)));
                else ran.add(task.charAt(0) + "" + (p.now() - t));
            });
        // Expected: b and c at 1, because a zero delay waits for the next tick. Then e at 2,
        // because its nested zero-delay task runs in that same tick. Then a, d and f at 3 in the
        // order added, and the throwing task stops none of them.
        p.run("tick 5");
        assertEquals("[b1, c1, e2, a3, d3, f3]", ran.toString()); // c's -5 counts as 0
        p.quit();
    }

    /** As in single-player: a new server, ticking from 0, in the same process. */
}
