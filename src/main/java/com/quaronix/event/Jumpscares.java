/*
 * tick keeps a per-player count of consecutive calls in which the value bl read at the player's
 * position is 4 or less. Once that count reaches 8 at stage WRONG or later, and p.method_6032() is
 * not below 6, it applies the cooldown and a stage-scaled chance and then calls trigger with a
 * type from a stage-dependent pool. trigger stamps lastScareTick, the value both tick and ready
 * compare with the cooldown, and runs the chosen effect, mostly as steps queued through
 * Scheduler.later. The private helpers play sounds at or behind the player and send
 * JumpscarePayload codes to that player.
 */
package com.quaronix.event;

import com.quaronix.Scheduler;
import com.quaronix.config.LacunaConfig;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.net.JumpscarePayload;
import com.quaronix.progress.Ending;
import com.quaronix.progress.Flag;
import com.quaronix.progress.LacunaState;
import com.quaronix.progress.PlayerProgress;
import com.quaronix.progress.Stage;
import com.quaronix.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * Jumpscares. Two ways in: background scares fire when a player lingers in the dark,
 * with a stage-scaled chance and a per-player cooldown; authored scares from scripted
 * rooms use {@link #once} for single frights tied to a flag.
 */
public final class Jumpscares {
    public enum Type { FACE_FLASH, BLACKOUT, LIGHTS_OUT, FOOTSTEPS, HISS, KNOCKS }

    /**
     * Keyed by p.method_5667(). An entry is removed as soon as the player is not dark, and it is
     * set back to 0 after each background scare.
     */
    private static final Map<UUID, Integer> DARK_SECONDS = new HashMap<>();

    private Jumpscares() {}

    /** Background triggers. */
    public static void tick(MinecraftServer s, LacunaState st) {
        LacunaConfig cfg = LacunaConfig.get();
        if (!cfg.enableJumpscares) return;

        for (class_3222 p : s.method_3760().method_14571()) {
            class_3218 w = p.method_51469();
            if (w.method_27983() != class_1937.field_25179) continue;
            if (p.method_7325()) continue;
            PlayerProgress pr = st.progress(p);
            if (pr.ending != Ending.NONE && pr.ending != Ending.FILED) continue;

            int bl = w.method_22339(p.method_24515());
            boolean dark = bl <= 4;
            // merge adds one and returns the new total, so d is the dark streak; outside the dark
            // d is 0.
            int d = dark ? DARK_SECONDS.merge(p.method_5667(), 1, Integer::sum) : 0;
            if (!dark) DARK_SECONDS.remove(p.method_5667());

            if (pr.stage.atLeast(Stage.WRONG) && d >= 8 && !(p.method_6032() < 6f)) {
                // Skipping here leaves the streak running, so the scare can fire on the first call
                // after the cooldown ends.
                if (pr.playTicks - pr.lastScareTick < cfg.jumpscareCooldownSeconds * 20L) continue;
                // Rises by 0.01 per stage ordinal, so a stage with ordinal 2 gives 0.05.
                double chance = 0.03 + 0.01 * pr.stage.ordinal();
                if (w.field_9229.method_43058() > chance) continue;
                // Below INVESTIGATION the pool leaves out FACE_FLASH and BLACKOUT.
                Type[] pool = pr.stage.atLeast(Stage.INVESTIGATION) ? Type.values() : new Type[] {
                        Type.FOOTSTEPS, Type.HISS, Type.KNOCKS, Type.LIGHTS_OUT };
                trigger(w, p, pr, pool[w.field_9229.method_43048(pool.length)]);
                // After a scare the streak restarts, so another one needs eight more dark calls.
                DARK_SECONDS.put(p.method_5667(), 0);
            }
        }
    }

    /** True if no scare has fired for this player within the cooldown. */
    public static boolean ready(PlayerProgress pr) {
        return LacunaConfig.get().enableJumpscares
                && pr.playTicks - pr.lastScareTick >= LacunaConfig.get().jumpscareCooldownSeconds * 20L;
    }

    /** Authored scare: fires exactly once per player (per flag), after a delay. */
    public static void once(class_3218 w, class_3222 p, PlayerProgress pr, Flag flag, Type type, int delayTicks) {
        if (!LacunaConfig.get().enableJumpscares) return;
        // The flag is set before the delay, so it stays set even if trigger later returns early
        // for a removed player.
        if (!pr.set(flag)) return;
        Scheduler.later(delayTicks, () -> trigger(w, p, pr, type));
    }

    public static void trigger(class_3218 w, class_3222 p, PlayerProgress pr, Type type) {
        if (p.method_31481()) return;
        // Stamped at the start for scripted, background and anomaly-driven calls alike, so the
        // cooldown counts from when the scare begins.
        pr.lastScareTick = pr.playTicks;

        switch (type) {
            case FACE_FLASH -> face(w, p);
            case BLACKOUT -> {
                send(p, 1, 34);
                p.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false));
                // face runs once the 34 ticks passed in the payload have elapsed.
                Scheduler.later(34, () -> face(w, p));
            }
            case LIGHTS_OUT -> {
                Anomalies.snuffLights(w, p.method_24515(), 16, 200);
                sound(w, p, ModSounds.RUMBLE, 1.5f, 0.8f);
                Scheduler.later(60, () -> face(w, p));
            }
            case FOOTSTEPS -> footsteps(w, p);
            case HISS -> {
                behind(w, p, 3, ModSounds.HISS, 1.6f, 1.0f);
                Scheduler.later(32, () -> {
                    sound(w, p, ModSounds.SCARE_BANG, 2.0f, 1.0f);
                    send(p, 2, 8);
                });
            }
            case KNOCKS -> {
                // Knocks land at 0, 12 and 24 ticks, the creak at 70 and the face flash at 110.
                for (int i = 0; i < 3; i++) {
                    Scheduler.later(i * 12, () -> behind(w, p, 4, ModSounds.KNOCK, 2.0f, 1.0f));
                }
                Scheduler.later(70, () -> behind(w, p, 2, ModSounds.CREAK, 1.8f, 0.7f));
                Scheduler.later(110, () -> face(w, p));
            }
        }
    }

    // --- effect recipes -------------------------------------------------------------------

    /** Face flash with stingers, darkness and a close Surveyor sighting. */
    private static void face(class_3218 w, class_3222 p) {
        // Checked here because face mostly runs from delayed steps.
        if (p.method_31481()) return;
        send(p, 0, 16);
        sound(w, p, ModSounds.SCARE_STING, 2.2f, 1.0f);
        sound(w, p, ModSounds.SCARE_BANG, 2.0f, 0.9f);
        p.method_6092(new class_1293(class_1294.field_38092, 60, 0, false, false));
        SightingManager.spawn(w, p, SurveyorEntity.Mode.STARTLE, true);
    }

    private static void footsteps(class_3218 w, class_3222 p) {
        for (int i = 0; i < 9; i++) {
            // Nine steps 9 ticks apart move from 12 blocks to 4; the bang at 95 follows the last
            // step at 72.
            final int dist = 12 - i; // walking toward, at human pace
            // footstepSound is called inside the lambda, so each step matches the block under the
            // player at that moment.
            Scheduler.later(i * 9, () -> behind(w, p, dist, footstepSound(w, p), 1.4f, 1.0f));
        }
        Scheduler.later(95, () -> {
            sound(w, p, ModSounds.SCARE_BANG, 2.0f, 0.8f);
            send(p, 2, 10);
        });
    }

    private static class_3414 footstepSound(class_3218 w, class_3222 p) {
        var below = w.method_8320(p.method_24515().method_10074());
        // The stone sound plays only when the block below matches class_2246.field_10340; anything
        // else gets gravel.
        return below.method_27852(class_2246.field_10340) ? ModSounds.FOOTSTEP_STONE : ModSounds.FOOTSTEP_GRAVEL;
    }

    private static void behind(class_3218 w, class_3222 p, int dist, class_3414 ev, float vol, float pitch) {
        if (p.method_31481()) return;
        // Rotates method_36454 by 180 degrees: at 0 the angle is π, sin is 0 and cos is −1, so the
        // sound lands dist blocks toward negative z.
        double ang = Math.toRadians(p.method_36454() + 180f);
        double x = p.method_23317() - Math.sin(ang) * dist;
        double z = p.method_23321() + Math.cos(ang) * dist;
        w.method_43128(null, x, p.method_23318(), z, ev, class_3419.field_15251, vol, pitch);
    }

    private static void sound(class_3218 w, class_3222 p, class_3414 ev, float vol, float pitch) {
        w.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), ev, class_3419.field_15251, vol,
                pitch);
    }

    private static void send(class_3222 p, int type, int ticks) {
        ServerPlayNetworking.send(p, new JumpscarePayload(type, ticks));
    }
}
