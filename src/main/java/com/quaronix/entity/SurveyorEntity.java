/*
 * A scripted mob whose behaviour is a per-tick state machine keyed on mode, aimed at one player
 * chosen by begin(). On the server each tick looks the target up by UUID and discards the entity
 * if that player is gone or in another world, then runs the branch for the current mode. The
 * watcher modes count gaze and unseen ticks to decide when to flee, and OBSERVING also teleports
 * behind the target. RECKONING chases and strikes, while FRIENDLY and STARTLE only face the target
 * until a timeout. Every mode branch leaves through vanish(), whose flag keeps its effects to one
 * run.
 */
package com.quaronix.entity;

import com.quaronix.config.LacunaConfig;
import com.quaronix.registry.ModSounds;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * The Surveyor. Watches its target from a distance and vanishes when stared
 * at, approached, lit or after a while; in RECKONING mode it chases and
 * strikes the target instead.
 */
public class SurveyorEntity extends class_1314 {
    public enum Mode {
        DISTANT, OBSERVING, RECKONING,
        FRIENDLY,
        STARTLE                          // short-lived
    }

    private Mode mode = Mode.DISTANT;
    private UUID targetId;
    /**
     * On the server it advances once per tick and is compared with timeouts in ticks, e.g. 1800 is
     * 90 s at 20 ticks per second. On the client it only paces particles.
     */
    private int life;          // ticks alive — despawn clock
    private int gaze;          // ticks of line-of-sight while the target looks
    private int unseen;        // ticks the target was NOT looking
    private int relocations;   // how many teleports so far
    private int hitCooldown;
    private boolean vanished;

    public SurveyorEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        this.method_5684(true);
        this.method_5971();
    }

    public static class_5132.class_5133 createSurveyorAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.27)
                .method_26868(class_5134.field_23717, 64.0);
    }

    /**
     * Must follow spawning: while targetId is null the first server tick discards the entity.
     */
    public void begin(class_3222 target, Mode mode) {
        this.targetId = target.method_5667();
        this.mode = mode;
    }

    public Mode getMode() { return mode; }

    // Takes no damage from any source.
    @Override public boolean method_5679(class_1282 source) { return true; }
    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5732() { return false; }
    @Override public boolean method_31746() { return false; }
    @Override public boolean method_5974(double distance) { return false; }
    @Override protected void method_5959() { /* scripted behavior only */ }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = this.method_37908();
        if (world.field_9236) {
            // Sporadic ash particles on the client
            if (life++ % 3 == 0 && field_5974.method_43048(3) == 0) {
                world.method_8406(class_2398.field_22247,
                        method_23322(0.5), method_23319(), method_23325(0.5), 0.0, -0.02, 0.0);
            }
            return;
        }
        if (!(world instanceof class_3218 sw)) return;
        life++;
        // Resolved from the server's player list on every tick, so the entity follows a player who
        // reconnects under the same UUID.
        class_3222 target = targetId == null ? null : sw.method_8503().method_3760().method_14602(targetId);
        // Leaves without calling vanish(), so no mark, particles or sound.
        if (target == null || target.method_31481() || target.method_51469() != sw) { this.method_31472(); return; }
        double dist = method_5739(target);
        // A light value of 12 or more at the entity's block makes the mode branches below leave.
        boolean lit = sw.method_22339(this.method_24515()) >= 12;

        switch (mode) {
            case DISTANT, OBSERVING -> tickWatcher(sw, target, dist, lit);
            case RECKONING -> tickReckoning(sw, target, dist, lit);
            // FRIENDLY lasts 2400 ticks and STARTLE 24, and both leave without a ground mark.
            case FRIENDLY -> { method_5951(target, 30.0F, 30.0F); if (life > 2400) vanish(sw, false); }
            case STARTLE -> { method_5951(target, 60.0F, 60.0F); if (life >= 24) vanish(sw, false); }
            default -> { }
        }
    }

    /**
     * True when the target's look direction is within about 12.8 degrees of the line to the
     * Surveyor (a dot product of unit vectors above 0.975) and the target also has line of sight.
     */
    private boolean watchedBy(class_3222 p) {
        class_243 look = p.method_5828(1.0F).method_1029();
        class_243 to = this.method_33571().method_1020(p.method_33571()).method_1029();
        return look.method_1026(to) > 0.975 && p.method_6057(this);
    }

    private void tickWatcher(class_3218 sw, class_3222 target, double dist, boolean lit) {
        // Approaching closer than 12 blocks (DISTANT) or 8 blocks (OBSERVING), a lit spot, or 1800
        // ticks alive all end the watch.
        if (lit || life > 1800 || dist < (mode == Mode.DISTANT ? 12 : 8)) {
            vanish(sw, true); return;
        }
        boolean watched = watchedBy(target);
        // Gaze decays one per unwatched tick rather than resetting, so glances add up: 30 watched
        // ticks then 10 away leave 20.
        if (watched) { gaze++; unseen = 0; } else { gaze = Math.max(0, gaze - 1); unseen++; }
        if (gaze >= 50) { vanish(sw, true); return; } // stared too long: flees
        if (!watched) method_5951(target, 30.0F, 30.0F); // faces the target while unwatched
        // After 100 unwatched ticks, teleports elsewhere; gives up after three relocations
        if (mode == Mode.OBSERVING && unseen >= 100) {
            unseen = 0;
            if (relocations++ >= 3 || !relocate(sw, target)) vanish(sw, true);
        } else if (mode == Mode.DISTANT && life > 700 && !watched) {
            vanish(sw, true);
        }
    }

    private boolean relocate(class_3218 sw, class_3222 target) {
        // With relocations 1, 2 and 3 this gives 32, 27 and 22 blocks; the 18 floor is never
        // reached within three relocations.
        double dist = Math.max(18, 32 - (relocations - 1) * 5); // counted before the move
        for (int tries = 0; tries < 8; tries++) {
            // The player's yaw plus 180 degrees, plus or minus up to 60, so the candidate spot
            // lies behind the player.
            double ang = Math.toRadians(target.method_36454() + 180.0F + (field_5974.method_43058() - 0.5) * 120.0);
            int x = (int) Math.floor(target.method_23317() - Math.sin(ang) * dist);
            int z = (int) Math.floor(target.method_23321() + Math.cos(ang) * dist);
            // x >> 4 and z >> 4 are chunk coordinates; a spot whose chunk fails this check is
            // skipped before the heightmap is read.
            if (!sw.method_14178().method_12123(x >> 4, z >> 4)) continue;
            int y = sw.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);
            // A spot is accepted only if it has a light value of 7 or less, its block below passes
            // the solidity check, and that block holds no fluid.
            if (sw.method_22339(pos) <= 7 && sw.method_8320(pos.method_10074()).method_51367()
                    && sw.method_8316(pos.method_10074()).method_15769()) {
                // Rotation is zeroed here; the next unwatched tick turns the Surveyor back toward
                // the target.
                this.method_5808(x + 0.5, y, z + 0.5, 0.0F, 0.0F);
                sw.method_8396(null, pos, ModSounds.SURVEYOR_APPEAR, class_3419.field_15256, 0.6F, 0.7F);
                return true;
            }
        }
        // Eight failed tries make the caller vanish.
        return false;
    }

    private void tickReckoning(class_3218 sw, class_3222 target, double dist, boolean lit) {
        // The chase lasts at most 400 ticks.
        if (lit || life > 400) { vanish(sw, true); return; }
        // Chases the target and strikes within reach, with a cooldown between hits.
        if (life % 10 == 0) method_5942().method_6335(target, 1.1);
        // The cooldown counts down before the range check, so after a hit sets 80 the next hit can
        // land 80 ticks later.
        if (hitCooldown > 0) hitCooldown--;
        if (dist < 2.2 && hitCooldown == 0) {
            target.method_6092(new class_1293(class_1294.field_38092, 160));
            target.method_6092(new class_1293(class_1294.field_5909, 100, 1));
            target.method_5643(sw.method_48963().method_48831(), 3.0F);
            // Passes the offset from the target to the Surveyor, so the push carries the target
            // away from it.
            target.method_6005(0.8, method_23317() - target.method_23317(), method_23321() - target.method_23321());
            hitCooldown = 80;
        }
    }

    /** Despawns with particles and a sound. leaveMark: alters the ground block underneath when allowed. */
    public void vanish(class_3218 sw, boolean leaveMark) {
        // The public method can also be called from outside the tick, and this flag keeps the
        // mark, particles and sound from happening twice.
        if (vanished) return;
        vanished = true;
        // A mark needs both the caller's flag and the config switch that allows block changes.
        if (leaveMark && LacunaConfig.get().allowBlockAlterations) {
            class_2338 below = this.method_24515().method_10074();
            // A grass or dirt block underneath is replaced as a mark.
            class_2680 bs = sw.method_8320(below);
            if (bs.method_27852(class_2246.field_10219) || bs.method_27852(class_2246.field_10566)) {
                sw.method_8501(below, class_2246.field_10253.method_9564());
            }
        }
        sw.method_14199(class_2398.field_22247, method_23317(), method_23318() + 1.2, method_23321(),
                40, 0.3, 0.8, 0.3, 0.02);
        sw.method_8396(null, this.method_24515(), ModSounds.SURVEYOR_VANISH, class_3419.field_15256, 0.8F, 0.8F);
        // Discarded only after the effects, which use its current position.
        this.method_31472();
    }
}
