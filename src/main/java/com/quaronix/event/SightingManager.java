/*
 * Decides, per online player, whether a Surveyor sighting happens, and then places one. tick keeps
 * only overworld players who are not spectating and whose cooldown is over. It picks a chance and
 * mode from the player's ending or, failing that, their stage, scales the chance by the configured
 * frequency and rolls once. spawn then tries up to 14 spots in front of the player, adds the
 * entity, and records the sighting in the player's PlayerProgress inside the server's LacunaState.
 * spawn is public, so other code can also call it directly with any mode.
 */
package com.quaronix.event;

import com.quaronix.config.LacunaConfig;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.progress.Ending;
import com.quaronix.progress.Flag;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.progress.Role;
import com.quaronix.progress.Stage;
import com.quaronix.registry.ModEntities;
import com.quaronix.registry.ModSounds;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * Periodically spawns a {@link SurveyorEntity} near overworld players. How often,
 * and in which mode, depends on the player's ending and stage.
 */
public final class SightingManager {

    private SightingManager() {}

    /**
     * Each eligible player gets one roll per call, so the rates below are per call and how often
     * this runs sets the real frequency.
     */
    public static void tick(MinecraftServer server, LacunaState state) {
        LacunaConfig cfg = LacunaConfig.get();
        // A frequency of zero or below disables sightings as surely as the flag does, since it
        // multiplies every chance.
        if (!cfg.enableSightings || cfg.sightingFrequency <= 0) return;

        for (class_3222 player : server.method_3760().method_14571()) {
            class_3218 world = player.method_51469();
            if (world.method_27983() != class_1937.field_25179) continue;
            if (player.method_7325()) continue;

            PlayerProgress pr = state.progress(player);
            // The cooldown is counted in the player's own play ticks at 20 per second: 30 seconds
            // gives 600, so playTicks must be at least 600 past lastSightingTick.
            long cooldownTicks = cfg.sightingCooldownSeconds * 20L;
            if (pr.playTicks - pr.lastSightingTick < cooldownTicks) continue;

            double chance;
            SurveyorEntity.Mode mode = SurveyorEntity.Mode.DISTANT;
            // The ending takes precedence over the stage. AMENDED and ACCEPTANCE pass on opposite
            // results of the same world time check, so at any moment only one of those two endings
            // can get a sighting.
            switch (pr.ending) {
                case AMENDED -> {
                    if (world.method_23886()) continue;    // night only
                    chance = 0.2;
                    mode = SurveyorEntity.Mode.FRIENDLY;
                }
                case ACCEPTANCE -> {
                    if (!world.method_23886()) continue;   // day only
                    chance = 0.25;
                    mode = SurveyorEntity.Mode.FRIENDLY;
                }
                case FILED -> {
                    chance = 0.12;
                    mode = SurveyorEntity.Mode.OBSERVING;
                }
                // No sightings after the escape ending.
                case ESCAPE -> { continue; }
                default -> {
                    // Players without one of the four handled endings fall back to their stage.
                    // Any other stage gets 0.0, which nextDouble can never fall below, so no
                    // sighting happens.
                    chance = switch (pr.stage) {
                        case INVESTIGATION -> 0.01;
                        case NOTICED -> 0.04;
                        case TRUTH, ENDGAME -> 0.025;
                        default -> 0.0;
                    };
                    // Once noticed, a sighting sometimes stands and watches.
                    if (pr.stage == Stage.NOTICED && world.field_9229.method_43048(3) == 0) {
                        mode = SurveyorEntity.Mode.OBSERVING;
                    }
                    // The Witness attracts eyes.
                    if (Role.of(player.method_5667()) == Role.WITNESS) chance *= 1.5;
                }
            }
            // Example: a WITNESS at NOTICED gets 0.04 × 1.5 = 0.06, and a frequency of 2 makes it
            // 0.12, a 12% chance on this call.
            chance *= cfg.sightingFrequency;
            if (world.field_9229.method_43058() < chance) spawn(world, player, mode, false);
        }
    }

    /**
     * Spawn a surveyor near the player, somewhere plausible. Returns true on
     * success.
     */
    public static boolean spawn(class_3218 world, class_3222 player, SurveyorEntity.Mode mode,
                                boolean force) {
        if (world.method_27983() != class_1937.field_25179) return false;

        // Underground means the player's block has no view of the sky. That changes both the
        // distance band and how the spawn height is found.
        boolean underground = !world.method_8311(player.method_24515());
        boolean friendly = mode == SurveyorEntity.Mode.FRIENDLY;
        // The distance band and the spread around the view direction depend on the mode
        // and on whether the player is underground.
        boolean reckoning = mode == SurveyorEntity.Mode.RECKONING;
        boolean startle = mode == SurveyorEntity.Mode.STARTLE;
        // Mode is tested before underground, which gives these bands in blocks: startle 4–6,
        // reckoning 8–12, friendly 8–14, then underground 18–30 or open 36–55.
        double minDist = startle ? 4 : reckoning ? 8 : friendly ? 8 : underground ? 18 : 36;
        double maxDist = startle ? 6 : reckoning ? 12 : friendly ? 14 : underground ? 30 : 55;

        // After 14 failed attempts the method returns false and leaves progress untouched.
        for (int attempt = 0; attempt < 14; attempt++) {
            // The spread is centred on the player's yaw: ±50° normally, ±20° for startle, and a
            // full circle for reckoning.
            double ang = Math.toRadians(player.method_36454()
                    + (world.field_9229.method_43058() - 0.5) * (reckoning ? 360 : startle ? 40 : 100));
            double dist = minDist + world.field_9229.method_43058() * (maxDist - minDist);
            // Minus sine and plus cosine of the yaw give the facing direction, so yaw 0 with no
            // spread and dist 40 lands 40 blocks along +Z.
            int x = (int) Math.floor(player.method_23317() - Math.sin(ang) * dist);
            int z = (int) Math.floor(player.method_23321() + Math.cos(ang) * dist);
            // Columns in unloaded chunks are skipped; x >> 4 and z >> 4 convert block coordinates
            // to chunk coordinates.
            if (!world.method_14178().method_12123(x >> 4, z >> 4)) continue;

            int y;
            if (underground) {
                // The floor is searched near the player's own height, so the surveyor appears on
                // the same cave level.
                y = findFloor(world, x, (int) player.method_23318(), z);
                if (y == Integer.MIN_VALUE) continue;
            } else {
                y = world.method_8624(class_2902.class_2903.field_13203, x, z);
            }
            class_2338 pos = new class_2338(x, y, z);
            // Needs solid ground with no fluid in it.
            if (!world.method_8320(pos.method_10074()).method_51367()
                    || !world.method_8316(pos.method_10074()).method_15769()) continue;
            // Apart from friendly and startle sightings, only spawn in the dark.
            if (!friendly && !startle && world.method_22339(pos) > 7) continue;

            SurveyorEntity surveyor = ModEntities.SURVEYOR.method_5883(world);
            // A null entity ends the whole search with false instead of trying another spot.
            if (surveyor == null) return false;
            surveyor.method_5808(x + 0.5, y, z + 0.5, 0.0F, 0.0F);
            surveyor.begin(player, mode);

            // Observers carry the name of the most recently filed entry.
            LacunaState state = LacunaState.get(world.method_8503());
            // An OBSERVING surveyor takes the last filed entry as its name; if nothing has been
            // filed, it keeps its default name.
            if (!state.filed.isEmpty() && mode == SurveyorEntity.Mode.OBSERVING) {
                surveyor.method_5665(class_2561.method_43470(
                        state.filed.get(state.filed.size() - 1)));
            }
            world.method_8649(surveyor);

            // Progress changes only after the entity is in the world, so a failed search leaves
            // counts and cooldown alone.
            PlayerProgress pr = state.progress(player);
            if (!startle) {                                 // a startle doesn't count as a sighting
                pr.sightings++;
                pr.lastSightingTick = pr.playTicks;
            }
            // The flag is set even for a startle, which adds nothing to the count or cooldown.
            pr.set(Flag.FIRST_SIGHTING);
            if (!startle) {
                world.method_8396(null, pos, ModSounds.SURVEYOR_APPEAR, class_3419.field_15256, 0.5f, 0.6f);
            }

            // After the acceptance ending, a friendly sighting leaves a torch beside it.
            class_2338 lamp = pos.method_10069(1, 0, 0);
            // The block goes one step along +X only onto air that sits above a solid block, so it
            // never replaces an existing block.
            if (friendly && pr.ending == Ending.ACCEPTANCE
                    && world.method_8320(lamp).method_26215()
                    && world.method_8320(lamp.method_10074()).method_51367()) {
                world.method_8501(lamp, class_2246.field_10336.method_9564());
            }
            return true;
        }
        return false;
    }

    /** Find a floor near {@code startY} with three blocks of air above it. */
    private static int findFloor(class_3218 world, int x, int startY, int z) {
        // Scans 11 heights downward and returns the highest one with three blocks of air over a
        // solid block; for example, startY 40 checks 44 first and 34 last.
        for (int y = startY + 4; y >= startY - 6; y--) {
            class_2338 b = new class_2338(x, y, z);
            if (world.method_8320(b).method_26215()
                    && world.method_8320(b.method_10084()).method_26215()
                    && world.method_8320(b.method_10086(2)).method_26215()
                    && world.method_8320(b.method_10074()).method_51367()) {
                return y;
            }
        }
        return Integer.MIN_VALUE;
    }
}
