/*
 * register appends ten anomalies to the list it is given, each made of an id, rarity, minimum
 * stage, test and action. AnomalyManager.fire filters on rarity, minimum stage and test when it
 * rolls, and its role weights key on the ids. Tests gate entries on progress counters, a flag, or
 * the readiness checks of Jumpscares and HuntEvent. Actions work through the AnomalyContext, some
 * as delayed steps through Scheduler.later and some by handing off to Jumpscares, HuntEvent or
 * SightingManager.
 */
package com.quaronix.event;

import com.quaronix.Scheduler;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.lore.Lore;
import com.quaronix.lore.Voice;
import com.quaronix.progress.Flag;
import com.quaronix.progress.Stage;
import com.quaronix.registry.ModSounds;
import com.quaronix.world.Placer;
import com.quaronix.world.Sites;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/** Additional anomalies, registered into the shared anomaly list. */
final class MoreAnomalies {
    private MoreAnomalies() {}

    static void register(List<Anomaly> all) {
        add(all, "footsteps", Rarity.UNCOMMON, Stage.NORMAL, c -> true, MoreAnomalies::footsteps);
        add(all, "creeper_hiss", Rarity.UNCOMMON, Stage.NORMAL, c -> true,
                c -> behind(c, 5, ModSounds.HISS, 1.6f, 1.0f));
        add(all, "door_knock", Rarity.UNCOMMON, Stage.WRONG, c -> true, MoreAnomalies::knock);
        add(all, "fake_chat", Rarity.UNCOMMON, Stage.WRONG, c -> true, MoreAnomalies::fakeChat);
        // The action increments pocketNotes, which this test compares against Lore.POCKET_COUNT.
        add(all, "pocket_note", Rarity.UNCOMMON, Stage.WRONG, c -> c.pr().pocketNotes < Lore.POCKET_COUNT,
                MoreAnomalies::pocketNote);
        add(all, "torch_trail", Rarity.UNCOMMON, Stage.WRONG,
                c -> !c.pr().has(Flag.WAYSTATION_FOUND), MoreAnomalies::torchTrail);
        add(all, "lightning_far", Rarity.RARE, Stage.WRONG, c -> true, MoreAnomalies::farLightning);
        // Gated by Jumpscares.ready, so this anomaly obeys the same cooldown as background scares.
        add(all, "scare_now", Rarity.RARE, Stage.WRONG,
                c -> Jumpscares.ready(c.pr()), MoreAnomalies::scareNow);
        // the_counting only enters the pool when HuntEvent.canStart passes, and the boolean
        // returned by start is dropped.
        add(all, "the_counting", Rarity.RARE, Stage.INVESTIGATION,
                c -> HuntEvent.canStart(c.p(), c.pr()), c -> HuntEvent.start(c.w(), c.p(), c.pr(), c.st()));
        add(all, "figure_close", Rarity.RARE, Stage.NOTICED, c -> true,
                c -> SightingManager.spawn(c.w(), c.p(), SurveyorEntity.Mode.OBSERVING, false));
    }

    private static void add(List<Anomaly> all, String id, Rarity r, Stage min,
            Predicate<AnomalyContext> t, Consumer<AnomalyContext> a) {
        all.add(new Anomaly(id, r, min, t, a));
    }

    /** Plays a sound {@code dist} blocks behind the player. */
    private static void behind(AnomalyContext c, int dist, class_3414 ev, float vol, float pitch) {
        // Same placement math as Jumpscares.behind, but with sound category class_3419.field_15256
        // and no removal check of its own; footsteps checks method_31481 in its lambda.
        double ang = Math.toRadians(c.p().method_36454() + 180f);
        c.w().method_43128(null, c.p().method_23317() - Math.sin(ang) * dist, c.p().method_23318(),
                c.p().method_23321() + Math.cos(ang) * dist, ev, class_3419.field_15256, vol, pitch);
    }

    private static void footsteps(AnomalyContext c) {
        // Picked once, so all six steps share one sound.
        var ev = c.r().method_43056() ? ModSounds.FOOTSTEP_GRAVEL
                : ModSounds.FOOTSTEP_STONE;
        // Six steps 10 ticks apart close in from 10 blocks to 5.
        for (int i = 0; i < 6; i++) {
            int dist = 10 - i;
            Scheduler.later(i * 10, () -> {
                if (!c.p().method_31481()) behind(c, dist, ev, 1.2f, 1.0f);
            });
        }
    }

    /**
     * Lines for the name-prefixed branch of fakeChat that takes any roll above 1.
     */
    private static final String[] HALLORAN_CHAT = {
            "behind you", "dont look up", "light a torch. now.", "she is counting",
            "i am so sorry", "you are warmer than the last one", "stay where it is lit"
    };
    private static final String[] LEDGER_CHAT = {
            "THE ACCOUNT IS OPEN", "READER PRESENT", "PLEASE REMAIN WHERE YOU ARE",
            "COUNTING", "ENTRY PENDING"
    };

    private static void knock(AnomalyContext c) {
        for (int i = 0; i < 3; i++) {
            Scheduler.later(i * 10,
                    () -> behind(c, 3, ModSounds.KNOCK, 1.8f, 1.0f));
        }
    }

    private static void fakeChat(AnomalyContext c) {
        // A roll of 0 sends a translated message with a name, 1 sends a LEDGER_CHAT line, and any
        // other value sends a HALLORAN_CHAT line.
        int roll = c.r().method_43048(4);
        if (roll == 0) {
            c.p().method_7353(class_2561
                    .method_43469("multiplayer.player.left", "Halloran")
                    .method_27692(class_124.field_1054), false);
        } else if (roll == 1) {
            c.p().method_7353(class_2561.method_43470(
                    "<Ledger> " + LEDGER_CHAT[c.r().method_43048(LEDGER_CHAT.length)]), false);
        } else {
            c.p().method_7353(class_2561.method_43470(
                    "<Halloran> " + HALLORAN_CHAT[c.r().method_43048(HALLORAN_CHAT.length)]), false);
        }
    }

    private static void pocketNote(AnomalyContext c) {
        // Post-increment: with pocketNotes at 0 the player gets note 0 and the count becomes 1.
        c.p().method_7270(Lore.pocketNote(c.pr().pocketNotes++));
        Voice.whisperSurveyor(c.p(), "something is in your pocket.");
    }

    private static void torchTrail(AnomalyContext c) {
        // The world is left untouched when Anomalies.alter() is false or no surface spot is found.
        if (!Anomalies.alter()) return;
        class_2338 base = Anomalies.surface(c, 12, 22);
        if (base == null) return;
        class_2338 site = Sites.way(c.w().method_8503(), c.st());
        int dx = site.method_10263() - base.method_10263(), dz = site.method_10260() - base.method_10260();
        // Steps along the axis with the larger offset toward the site, and ties go to the z axis.
        // For dx = −10 and dz = 4 the direction is class_2350.field_11039.
        class_2350 d = Math.abs(dx) > Math.abs(dz)
                ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                : (dz > 0 ? class_2350.field_11035 : class_2350.field_11043);
        // Six spots 3 blocks apart reach 15 blocks from base. An unloaded chunk ends the trail,
        // while a spot that fails the block checks is only skipped.
        for (int i = 0; i < 6; i++) {
            int x = base.method_10263() + d.method_10148() * i * 3;
            int z = base.method_10260() + d.method_10165() * i * 3;
            if (!Placer.chunkLoaded(c.w(), x, z)) break;
            int y = c.w().method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 p = new class_2338(x, y, z);
            if (!c.w().method_8320(p).method_26215()
                    || !c.w().method_8320(p.method_10074()).method_51367()
                    || !c.w().method_8316(p.method_10074()).method_15769()) continue;
            Placer.set(c.w(), p, class_2246.field_10336.method_9564());
        }
    }

    private static void farLightning(AnomalyContext c) {
        // Picks a point 50 blocks out at the drawn angle; an angle of 0 gives x + 50 at the
        // player's z. The int cast truncates toward zero.
        double ang = c.r().method_43058() * Math.PI * 2;
        int x = (int) (c.p().method_23317() + Math.cos(ang) * 50), z = (int) (c.p().method_23321() + Math.sin(ang) * 50);
        if (!Placer.chunkLoaded(c.w(), x, z)) return;
        int y = c.w().method_8624(class_2902.class_2903.field_13203, x, z);
        class_1538 bolt = class_1299.field_6112.method_5883(c.w());
        // A null bolt means nothing is spawned.
        if (bolt == null) return;
        bolt.method_29495(new class_243(x + 0.5, y, z + 0.5));
        bolt.method_29498(true);
        c.w().method_8649(bolt);
    }

    private static void scareNow(AnomalyContext c) {
        // Below INVESTIGATION there are only three types, one fewer than the pool in
        // Jumpscares.tick, which also has LIGHTS_OUT.
        var t = c.pr().stage.atLeast(Stage.INVESTIGATION)
                ? Jumpscares.Type.values()
                : new Jumpscares.Type[] { Jumpscares.Type.FOOTSTEPS, Jumpscares.Type.HISS, Jumpscares.Type.KNOCKS };
        Jumpscares.trigger(c.w(), c.p(), c.pr(), t[c.r().method_43048(t.length)]);
    }
}
