/*
 * Checks when the sites get built: the build command's refusals, how close the player must stand,
 * what the station waits for, and what /lacuna coords reports.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.progress.*;
import com.quaronix.world.Sites;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StructuresTest {
    @Test
    void sitesAreBuiltWhenAPlayerComesNearAndIsReady(@TempDir Path dir) {
        Play p = Play.quiet(dir).run("/lacuna build chamber", "/lacuna build tower");
        assertTrue(p.saw("chat: build the station first") && p.saw("chat: unknown"));
        class_2338 way = Sites.way(p.server(), p.st());
        p.at(way.method_10069(100, 0, 0));
        p.run("tick 20");
        assertNull(p.st().wayOrigin);
        // At method_10069(99, 0, 0) from the waystation site it is built within 20 ticks, where
        // (100, 0, 0) left it unbuilt.
        p.at(way.method_10069(99, 0, 0));
        p.run("tick 20");
        assertEquals("lacuna:terminal", p.id(way.method_10069(2, 0, -2)));
        p.at(Sites.station(p.server(), p.st()).method_10069(0, 0, 99));
        p.run("tick 20");
        assertNull(p.st().stationOrigin);
        // From the same spot the station stays unbuilt until ACROSTIC_SOLVED is set.
        p.pr().set(Flag.ACROSTIC_SOLVED);
        p.run("tick 20");
        assertEquals("lacuna:morse_radio", p.id(p.st().stationOrigin.method_10069(2, 0, -5)));
        p.at(Sites.camp(p.server(), p.st()).method_10069(-89, 0, 0));
        int m = p.mark();
        p.run("tick 20", "/lacuna coords");
        assertTrue(p.sawSince(m, "chat: waystation site " + way.method_10263() + ", " + way.method_10260() + " (built at y=64)"));
        // Two sites report built at y=64, and the camp still reports not built.
        assertTrue(p.lines(m, "(built at y=64)").size() == 2 && p.sawSince(m, "chat: camp site") && p.sawSince(m, "(not built)"));
        p.pr().stage = Stage.WRONG;
        // Once the stage is WRONG, the camp gets built from the same spot and the chamber command
        // places an anchor_stone relative to the station origin.
        p.run("tick 20", "/lacuna build chamber");
        assertEquals("minecraft:campfire", p.id(p.st().campOrigin.method_10069(0, 0, 1)));
        assertEquals("lacuna:anchor_stone", p.id(p.st().stationOrigin.method_10069(7, -35, 58)));
        p.quit();
    }
}
