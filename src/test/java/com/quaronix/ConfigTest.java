/*
 * Checks how config/lacuna.json is read, migrated and written through the Play harness. A
 * truncated file leaves every setting at its default and logs a warning. A version 1 file has its
 * pacing values replaced while other keys survive, and it is saved back as version 2. A fresh
 * folder gets a file at start, and the last test turns each switch off in turn, driving the game
 * to show that the switch holds its feature back.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.quaronix.config.LacunaConfig;
import com.quaronix.event.HuntEvent;
import com.quaronix.progress.*;
import com.quaronix.world.Sites;

import java.nio.file.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConfigTest {
    @Test
    @Order(1) // before any other config loads
    void unreadableFileLeavesDefaultsWithWarning(@TempDir Path dir) throws Exception {
        // The JSON is cut off mid-token, so parsing fails.
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("lacuna.json"), "{ \"enableAnomalies\": fals");
        String log = Play.stderr(() -> new Play(dir, null).quit());
        assertTrue(log.contains("WARN lacuna - Could not read/write lacuna.json, using defaults"), log);
        // Serializing both with Gson compares every field by value against a freshly built config.
        assertEquals(new Gson().toJson(new LacunaConfig()), new Gson().toJson(LacunaConfig.get()));
    }

    @Test
    void olderVersionGetsNewPacingAndKeepsOtherSettings(@TempDir Path dir) throws Exception {
        String rest = "\"minPlayMinutesBeforeAnomalies\":10,\"anomalyIntervalSeconds\":300,\"anomalyChance\":0.1,\"maxAnomaliesPerHour\":3,"
                + "\"sightingCooldownSeconds\":999,\"sightingFrequency\":0.5,\"enableHunts\":false}";
        Path file = Files.createDirectories(dir.resolve("config")).resolve("lacuna.json");
        // Only configVersion 1 differs from a current file. Per the expected line below, minPlay
        // goes 10 to 3, interval 300 to 25, chance 0.1 to 0.6 and max per hour 3 to 40, and even
        // the user-set sighting cooldown goes 999 to 150. sightingFrequency 0.5 and enableHunts
        // false are kept.
        Files.writeString(file, "{\"configVersion\":1," + rest);
        new Play(dir, null).quit();
        LacunaConfig c = LacunaConfig.get();
        assertEquals("2 3 25 0.6 40 150 | 0.5 false", c.configVersion + " " + c.minPlayMinutesBeforeAnomalies + " "
                + c.anomalyIntervalSeconds + " " + c.anomalyChance + " " + c.maxAnomaliesPerHour + " " + c.sightingCooldownSeconds
                + " | " + c.sightingFrequency + " " + c.enableHunts);
        // Reads the disk copy back to show the migration was saved, not just held in memory.
        c = new Gson().fromJson(Files.readString(file), LacunaConfig.class);
        assertEquals("2 3", c.configVersion + " " + c.minPlayMinutesBeforeAnomalies, "rewritten");
    }

    @Test
    void writtenAtStartAndEachSwitchTakesEffect(@TempDir Path dir) throws Exception {
        String log = Play.stderr(() -> new Play(dir.resolve("a"), null).quit()); // no config/ yet
        assertFalse(log.contains("Could not read/write"), log);
        String written = Files.readString(dir.resolve("a/config/lacuna.json"));
        assertTrue(written.contains("\"configVersion\": 2") && written.contains("\"generateStructures\""), written);

        Play p = new Play(dir.resolve("b"), Play.QUIET + ",\"allowBlockAlterations\":false,\"generateStructures\":false,"
                + "\"debug\":true,\"anomalyChance\":1.0,\"sightingFrequency\":100");
        // Large play time and a later stage clear the time and stage gates, so only the switches
        // can hold events back.
        p.pr().playTicks = 1_000_000;
        p.pr().stage = Stage.NOTICED;
        class_2338 torch = new class_2338(3, 64, 0);
        p.world().method_8501(torch, class_2246.field_10336.method_9564());
        p.run("/time set 14000", "/lacuna trigger torch_flicker", "tick 100");
        assertEquals("minecraft:torch", p.id(torch)); // allowBlockAlterations
        assertTrue(p.saw("chat: (debug) first anomaly")); // debug
        assertEquals(1, p.pr().anomalyCount); // enableAnomalies
        assertEquals(0, p.pr().sightings); // enableSightings
        assertFalse(HuntEvent.canStart(p.player(), p.pr())); // enableHunts
        p.at(Sites.way(p.server(), p.st()));
        p.run("tick 20");
        assertNull(p.st().wayOrigin); // generateStructures
        p.run("/lacuna build station", "/lacuna tp station", "tick 20");
        assertTrue(p.pr().has(Flag.STATION_FOUND));
        assertFalse(p.pr().has(Flag.SCARE_HUT)); // enableJumpscares
        p.quit();
    }
}
