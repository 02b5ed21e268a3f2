/*
 * Drives the mod's anomaly system through a Play session and checks the results: command firing of
 * every anomaly id, the timing gates in AnomalyManager.tick, and how often each anomaly is drawn
 * by stage. The tests set PlayerProgress fields directly, then call tick or fire and read
 * anomalyCount, lastAnomalyTick and stage back.
 */
package com.quaronix;

import static org.junit.jupiter.api.Assertions.*;

import com.quaronix.config.LacunaConfig;
import com.quaronix.event.*;
import com.quaronix.progress.*;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnomaliesTest {
    /**
     * Space-separated ids in the order the first test fires them; CommandsTest also reuses this
     * list to check the trigger suggestions.
     */
    static final String IDS = "missing_leaf extra_torch strange_sound animals_stare dirt_scar torch_flicker lone_sign chest_stake "
            + "straight_tunnel dirt_arrow mobs_pause sudden_calm cairn distant_figure world_distortion glimpse_structure hidden_room "
            + "binary_coordinates whisper footsteps creeper_hiss door_knock fake_chat pocket_note torch_trail lightning_far "
            + "scare_now the_counting figure_close";

    @Test
    void triggerFiresAllTwentyNineAndFiveMakeItWrong(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        String stages = "";
        for (String id : IDS.split(" ")) {
            p.run("/lacuna trigger " + id);
            assertTrue(p.saw("chat: fired " + id), id);
            // Records the stage ordinal after each fire, one digit per id, so the whole stage
            // history can be checked in a single assertion.
            stages += p.pr().stage.ordinal();
        }
        // The fifth anomaly fired is the first after which the stage ordinal reads 1 instead of 0.
        assertEquals("0000" + "1".repeat(25), stages);
        // An id not on the list is rejected, and the count stays at the 29 already fired.
        p.run("/lacuna trigger torch");
        assertTrue(p.saw("chat: no such anomaly"));
        assertEquals(29, p.pr().anomalyCount);

        class_2338 at = p.player().method_24515();
        p.run("/summon zombie " + (at.method_10263() + 3) + " " + at.method_10264() + " " + at.method_10260());
        // The summoned zombie is the only hostile mob within 24 blocks, so index 0 picks it up;
        // its AI is switched off by hand before mobs_pause runs.
        class_1588 frozen = p.world().method_8390(class_1588.class, p.player().method_5829().method_1014(24), e -> true).get(0);
        frozen.method_5977(true);
        p.run("/lacuna trigger mobs_pause", "tick 121");
        assertTrue(frozen.method_5987(), "a mob frozen before the pause stays frozen");
        p.quit();
    }

    @Test
    void firingWaitsForPlayTimeIntervalHourlyCapAndRetries(@TempDir Path dir) {
        // Three minutes is 3600 ticks and 25 seconds is 500, which sets the thresholds in the
        // table below.
        Play p = new Play(dir, "\"enableSightings\":false,\"enableJumpscares\":false,\"enableHunts\":false,\"anomalyChance\":1.0,"
                + "\"minPlayMinutesBeforeAnomalies\":3,\"anomalyIntervalSeconds\":25,\"maxAnomaliesPerHour\":2");
        PlayerProgress pr = p.pr();
        // play ticks, then anomalies so far
        for (long[] s : new long[][] {{3599, 0}, {3600, 1}, {4099, 1}, {4100, 2}, {5000, 2}, {72_001, 3}}) {
            pr.playTicks = s[0];
            AnomalyManager.tick(p.server(), p.st());
            assertEquals(s[1], pr.anomalyCount, "at " + s[0]);
        }
        LacunaConfig.get().anomalyChance = 0.0;
        pr.playTicks = 80_000;
        AnomalyManager.tick(p.server(), p.st());
        // A failed chance roll sets the last tick 500 back plus 600, so the next try comes at
        // 80600, 600 ticks later rather than a full interval.
        assertEquals(80_000 - 500 + 600, pr.lastAnomalyTick, "retry");

        LacunaConfig.get().anomalyChance = 1.0;
        pr.stage = Stage.NOTICED;
        pr.ending = Ending.FILED; // 500 * 0.7 * 0.4 = 140
        for (int ago : new int[] {139, 140}) {
            pr.lastAnomalyTick = pr.playTicks - ago;
            AnomalyManager.tick(p.server(), p.st());
            // 139 ticks ago is one short of the shortened 140 interval, so the count stays at 3;
            // at 140 it rises to 4.
            assertEquals(ago - 136, pr.anomalyCount, ago + " ticks ago");
        }
        // Even 100000 further ticks bring no new anomaly once the ending is ESCAPE.
        pr.ending = Ending.ESCAPE;
        pr.playTicks += 100_000;
        AnomalyManager.tick(p.server(), p.st());
        assertEquals(4, pr.anomalyCount);
        p.quit();
    }

    /** Random draws, so over thousands of fires. "Player" is a LISTENER. */
    @Test
    void rareOnesGainAtInvestigationListenersHearMore(@TempDir Path dir) {
        Play p = Play.quiet(dir);
        Map<String, Integer> n = fire(p, Stage.NORMAL, 3000);
        double others = (n.get("missing_leaf") + n.get("extra_torch") + n.get("animals_stare") + n.get("dirt_scar")
                + n.get("torch_flicker")) / 5.0;
        assertEquals(2.5, n.get("strange_sound") / others, 0.5, n.toString());
        assertEquals(10 / 98.0, rareShare(fire(p, Stage.WRONG, 5000)), 0.02); // rare 9 + extremely rare 1 of 98
        assertEquals(15 / 103.0, rareShare(fire(p, Stage.INVESTIGATION, 5000)), 0.02); // both times 1.5
        p.quit();
    }

    private static Map<String, Integer> fire(Play p, Stage stage, int n) {
        Map<String, Integer> count = new HashMap<>();
        for (int i = 0; i < n; i++) {
            // The stage is reset before every draw, since firing can itself move the stage on.
            p.pr().stage = stage;
            count.merge(AnomalyManager.fire(p.world(), p.st(), p.player(), p.pr(), null), 1, Integer::sum);
        }
        return count;
    }

    private static double rareShare(Map<String, Integer> count) {
        double rare = 0;
        // Counts RARE and every rarity declared after it in the enum.
        for (var e : count.entrySet()) if (Anomalies.byId(e.getKey()).get().rarity().compareTo(Rarity.RARE) >= 0) rare += e.getValue();
        return rare / count.values().stream().mapToInt(i -> i).sum();
    }
}
