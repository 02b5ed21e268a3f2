/*
 * Holds the list of anomaly events, each with an id, a rarity, a minimum stage, a test and an
 * action, filled once by the static block and then handed to MoreAnomalies.register for further
 * entries. Every action receives an AnomalyContext and works on the world around that player.
 * Actions that change blocks first check alter() and return at once when block alterations are off
 * in the config. Most placements pick a spot with surface() or a bounded random search, which may
 * find none, in which case nothing happens.
 */
package com.quaronix.event;

import com.quaronix.Scheduler;
import com.quaronix.config.LacunaConfig;
import com.quaronix.entity.SurveyorEntity;
import com.quaronix.lore.Lore;
import com.quaronix.lore.Voice;
import com.quaronix.progress.Flag;
import com.quaronix.progress.Stage;
import com.quaronix.registry.ModSounds;
import com.quaronix.world.Placer;
import com.quaronix.world.Sites;
import com.quaronix.world.Waystation;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

/* Registry of anomaly events: each entry has a rarity, a minimum stage,
 * a precondition and the action that performs it. */
public final class Anomalies {
    private Anomalies() {}

    /**
     * Entries keep registration order, and byId returns the first entry with a matching id, so
     * with a duplicate id the earlier one wins.
     */
    public static final List<Anomaly> ALL = new ArrayList<>();

    // stake numbers given to the player over time
    private static final int[] STAKES = {12, 9, 7, 8, 20};
    /**
     * Reads the stake number and advances the player's counter, clamping the index to the last
     * entry: counters 0 to 4 give 12, 9, 7, 8, 20, and any higher counter keeps giving 20.
     */
    private static int nextStake(AnomalyContext c) {
        return STAKES[Math.min(c.pr().stakesGiven++, STAKES.length - 1)];
    }

    /**
     * Each row holds the text lines of one sign; one row is picked at random.
     */
    private static final String[][] SIGNS = {
            {"count the", "stakes."}, {"i left the", "light on", "for you."},
            {"do not look", "for long."}, {"light is the", "only door."},
            {"the gaps are", "not holes."}, {"someone was", "here first."},
            {"it reads", "everything", "you build."}, {"go where the", "arrow points."},
    };
    /**
     * Whether a line is upper-case decides which voice speaks it in the whisper anomaly.
     */
    private static final String[] WHISPERS = {
            "are you still counting?", "someone was here first.", "ACCOUNT OPEN",
            "dont look for long", "THE READER IS NOT ALONE", "i left the light on",
            "ENTRY PENDING", "it is not following you",
    };

    static {
        // The first group's tests always pass; later ones gate on stake and cairn counters, the
        // waystation flag or world checks.
        add("missing_leaf", Rarity.COMMON, Stage.NORMAL, c -> true, Anomalies::missingLeaf);
        add("extra_torch", Rarity.COMMON, Stage.NORMAL, c -> true, Anomalies::extraTorch);
        add("strange_sound", Rarity.COMMON, Stage.NORMAL, c -> true, Anomalies::strangeSound);
        add("animals_stare", Rarity.COMMON, Stage.NORMAL, c -> true, Anomalies::animalsStare);
        add("dirt_scar", Rarity.COMMON, Stage.NORMAL, c -> true, Anomalies::dirtScar);
        add("torch_flicker", Rarity.COMMON, Stage.NORMAL, c -> true,
                c -> snuffLights(c.w(), c.p().method_24515(), 10, 40));
        add("lone_sign", Rarity.UNCOMMON, Stage.NORMAL, c -> true,
                c -> placeSignNear(c, SIGNS[c.r().method_43048(SIGNS.length)]));
        // Both stake anomalies stop once stakesGiven reaches the table length, so the clamp in
        // nextStake is only a fallback.
        add("chest_stake", Rarity.UNCOMMON, Stage.NORMAL, c -> c.pr().stakesGiven < STAKES.length,
                Anomalies::chestStake);
        add("straight_tunnel", Rarity.UNCOMMON, Stage.NORMAL, c -> c.pr().stakesGiven < STAKES.length,
                Anomalies::tunnel);
        add("dirt_arrow", Rarity.UNCOMMON, Stage.WRONG, c -> !c.pr().has(Flag.WAYSTATION_FOUND), Anomalies::dirtArrow);
        add("mobs_pause", Rarity.UNCOMMON, Stage.WRONG, c -> true, Anomalies::mobsPause);
        add("sudden_calm", Rarity.UNCOMMON, Stage.WRONG, c -> c.w().method_8419(),
                c -> c.w().method_27910(12000, 0, false, false));
        add("cairn", Rarity.UNCOMMON, Stage.INVESTIGATION, c -> c.pr().cairnsPlaced < 2, Anomalies::cairn);
        add("distant_figure", Rarity.RARE, Stage.INVESTIGATION, c -> true,
                c -> SightingManager.spawn(c.w(), c.p(), SurveyorEntity.Mode.DISTANT, false));
        add("world_distortion", Rarity.RARE, Stage.WRONG, c -> true, Anomalies::distortion);
        add("glimpse_structure", Rarity.RARE, Stage.WRONG, c -> true, Anomalies::glimpse);
        add("hidden_room", Rarity.EXTREMELY_RARE, Stage.WRONG, c -> !c.w().method_8311(c.p().method_24515()),
                Anomalies::hiddenRoom);
        add("binary_coordinates", Rarity.EXTREMELY_RARE, Stage.WRONG, c -> !c.pr().has(Flag.WAYSTATION_FOUND),
                c -> placeSignNear(c, Lore.binaryCoordLines(Sites.way(c.w().method_8503(), c.st()))));
        add("whisper", Rarity.UNCOMMON, Stage.WRONG, c -> true, c -> {
            // For example "ACCOUNT OPEN" equals its upper-case form and goes to the ledger, while
            // "i left the light on" goes to the surveyor.
            String s = WHISPERS[c.r().method_43048(WHISPERS.length)];
            // upper-case lines belong to the ledger, the rest to the surveyor
            if (s.equals(s.toUpperCase())) {
                Voice.whisperLedger(c.p(), s);
            } else {
                Voice.whisperSurveyor(c.p(), s);
            }
        });
        // Runs after the built-in entries are added, so anything registered there comes after them
        // in ALL.
        MoreAnomalies.register(ALL);
    }

    /**
     * The config is read on every call, so a change takes effect at the next event.
     */
    static boolean alter() { return LacunaConfig.get().allowBlockAlterations; }

    /** Surface position near the player, or null if unsuitable terrain. */
    static class_2338 surface(AnomalyContext c, int min, int max) {
        // Up to ten random tries; a try is skipped when its column isn't loaded or the spot fails
        // the ground checks.
        for (int t = 0; t < 10; t++) {
            double ang = c.r().method_43058() * Math.PI * 2;
            // The distance falls in min to max-1, e.g. 18 to 39 for (18, 40); the Math.max keeps
            // the bound at least 1 when min equals max.
            int d = min + c.r().method_43048(Math.max(1, max - min));
            int x = (int) Math.floor(c.p().method_23317() + Math.cos(ang) * d);
            int z = (int) Math.floor(c.p().method_23321() + Math.sin(ang) * d);
            if (!Placer.chunkLoaded(c.w(), x, z)) continue;
            int y = c.w().method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);
            class_2680 below = c.w().method_8320(pos.method_10074());
            // Accepts a spot only if the block below is solid, has no fluid, the spot itself is
            // empty and the block below is outside the excluded tag.
            if (below.method_51367()
                    && c.w().method_8316(pos.method_10074()).method_15769()
                    && c.w().method_8320(pos).method_26215()
                    && !below.method_26164(class_3481.field_15503)) return pos;
        }
        return null;
    }

    private static void add(String id, Rarity r, Stage min,
                            Predicate<AnomalyContext> can, Consumer<AnomalyContext> run) {
        ALL.add(new Anomaly(id, r, min, can, run));
    }

    public static Optional<Anomaly> byId(String id) {
        return ALL.stream().filter(a -> a.id().equals(id)).findFirst();
    }

    // ===================== COMMON =====================

    private static void missingLeaf(AnomalyContext c) {
        if (!alter()) return;
        class_2338 p = c.p().method_24515();
        // Samples up to 250 offsets, x and z within ±20 and y from -6 to +14, and changes only the
        // first matching block.
        for (int t = 0; t < 250; t++) {
            class_2338 q = p.method_10069(c.r().method_43048(41) - 20, c.r().method_43048(21) - 6,
                    c.r().method_43048(41) - 20);
            // Squared distance under 64 means closer than 8 blocks, which is skipped so the change
            // happens away from the player.
            if (q.method_10262(p) < 64) continue;
            if (!Placer.chunkLoaded(c.w(), q.method_10263(), q.method_10260())) continue;
            class_2680 s = c.w().method_8320(q);
            if (s.method_26204() instanceof class_2397 && !s.method_11654(class_2397.field_11200)) {
                c.w().method_8501(q, class_2246.field_10124.method_9564());
                return;
            }
        }
    }

    private static void extraTorch(AnomalyContext c) {
        if (!alter()) return;
        class_2338 pos = surface(c, 18, 40);
        // Only places when the light level at the spot is 7 or less.
        if (pos == null || c.w().method_22339(pos) > 7) return;
        Placer.set(c.w(), pos, class_2246.field_10336.method_9564());
    }

    private static void strangeSound(AnomalyContext c) {
        // sound comes from roughly behind the player, 20 blocks away
        double ang = Math.toRadians(c.p().method_36454() + 180 + (c.r().method_43058() - 0.5) * 90);
        // Yaw plus 180 degrees, jittered by ±45, points behind the player; for yaw 0 with no
        // jitter the angle is 180°, giving x unchanged and z minus 20.
        class_2338 at = class_2338.method_49637(c.p().method_23317() - Math.sin(ang) * 20,
                c.p().method_23318(), c.p().method_23321() + Math.cos(ang) * 20);
        c.w().method_8396(null, at, ModSounds.AMBIENT_WRONG, class_3419.field_15256,
                1f, 0.6f + c.r().method_43057() * 0.3f);
    }

    private static void animalsStare(AnomalyContext c) {
        List<class_1429> animals = c.w().method_8390(class_1429.class,
                c.p().method_5829().method_1014(24), e -> true);
        if (animals.isEmpty()) return;
        // Schedules twelve passes at ticks 0, 10 up to 110 over the same list, so animals arriving
        // later are ignored and removed ones are skipped.
        for (int t = 0; t < 12; t++) Scheduler.later(t * 10, () -> {
            for (class_1429 a : animals) {
                if (a.method_31481()) continue;
                a.method_5942().method_6340();
                a.method_5951(c.p(), 40f, 40f);
            }
        });
    }

    private static void dirtScar(AnomalyContext c) {
        if (!alter()) return;
        // Choose endpoints and verify every replacement before mutating.
        class_2338 base = surface(c, 15, 35);
        if (base == null) return;
        boolean alongX = c.r().method_43056();
        // Five cells in a straight line from the base along x or z, each changed only if its top
        // block is one of the accepted ground kinds.
        for (int i = 0; i < 5; i++) {
            replaceTop(c, base.method_10263() + (alongX ? i : 0), base.method_10260() + (alongX ? 0 : i));
        }
    }

    private static void replaceTop(AnomalyContext c, int x, int z) {
        if (!Placer.chunkLoaded(c.w(), x, z)) return;
        // Works on the block one below the height-map value, i.e. the topmost ground block of the
        // column.
        class_2338 g = new class_2338(x, c.w().method_8624(class_2902.class_2903.field_13203, x, z) - 1, z);
        class_2680 s = c.w().method_8320(g);
        if (s.method_27852(class_2246.field_10219) || s.method_27852(class_2246.field_10566)
                || s.method_27852(class_2246.field_10102) || s.method_27852(class_2246.field_10520))
            c.w().method_8501(g, class_2246.field_10253.method_9564());
    }

    /** Snuff nearby lights (at most 40), restore them after delayTicks. */
    public static void snuffLights(class_3218 w, class_2338 centre, int radius, int delayTicks) {
        if (!alter()) return;
        List<class_2338> hit = new ArrayList<>();
        List<class_2680> old = new ArrayList<>();
        // Scans a box of the given radius horizontally and half that vertically, e.g. 10 and 5 for
        // the flicker anomaly.
        for (class_2338 p : class_2338.method_25996(centre, radius, radius / 2, radius)) {
            if (hit.size() >= 40) break;
            if (!Placer.chunkLoaded(w, p.method_10263(), p.method_10260())) continue;
            class_2680 s = w.method_8320(p);
            if (s.method_27852(class_2246.field_10336) || s.method_27852(class_2246.field_10099)
                    || s.method_27852(class_2246.field_16541) || s.method_27852(class_2246.field_22110)) {
                // Positions and previous states are kept in parallel lists so index i restores the
                // right block.
                hit.add(p.method_10062());
                old.add(s);
            }
        }
        for (class_2338 p : hit) w.method_8501(p, class_2246.field_10124.method_9564());
        if (!hit.isEmpty()) w.method_8396(null, centre, ModSounds.AMBIENT_WRONG,
                class_3419.field_15256, 0.7f, 1.2f);
        // Restores a light only if its spot is still empty, so blocks placed there meanwhile are
        // kept.
        Scheduler.later(delayTicks, () -> {
            for (int i = 0; i < hit.size(); i++)
                if (w.method_8320(hit.get(i)).method_26215()) w.method_8501(hit.get(i), old.get(i));
        });
    }

    // ===================== UNCOMMON =====================

    public static void placeSignNear(AnomalyContext c, String... lines) {
        if (!alter()) return;
        class_2338 pos = surface(c, 20, 40);
        if (pos == null) return;
        // The sign's rotation is a random value from 0 to 15.
        Placer.standingSign(c.w(), pos, c.r().method_43048(16), lines);
    }

    private static void chestStake(AnomalyContext c) {
        // Only placed into a dark, empty spot; never replaces other blocks.
        if (!alter()) return;
        class_2338 p = c.p().method_24515();
        // Tries 120 offsets, x and z within ±16 and y within ±6, rejecting anything closer than 10
        // blocks (squared distance under 100).
        for (int t = 0; t < 120; t++) {
            class_2338 q = p.method_10069(c.r().method_43048(33) - 16, c.r().method_43048(13) - 6,
                    c.r().method_43048(33) - 16);
            if (q.method_10262(p) < 100) continue;
            if (!Placer.chunkLoaded(c.w(), q.method_10263(), q.method_10260())) continue;
            if (!c.w().method_8320(q).method_26215() || !c.w().method_8320(q.method_10084()).method_26215()) continue;
            if (!c.w().method_8320(q.method_10074()).method_51367()) continue;
            // Requires light level 0 at the spot, so the chest only appears where it is fully
            // dark.
            if (c.w().method_22339(q) != 0) continue;
            if (!c.w().method_8316(q.method_10074()).method_15769()) continue;
            // nextStake runs only here, so the counter advances only when a chest is actually
            // placed.
            Placer.chest(c.w(), q, class_2350.method_10139(c.r().method_43048(4)),
                    List.of(Waystation.stake(nextStake(c)),
                            new class_1799(class_1802.field_8810, 4)));
            return;
        }
    }

    private static void tunnel(AnomalyContext c) {
        // Check the entire corridor before carving so one failure cannot strand a partial tunnel.
        if (!alter() || c.w().method_8311(c.p().method_24515()) || c.p().method_23318() > c.w().method_8615() - 6) return;
        // Dig toward the waystation site; fixed length.
        class_2338 site = Sites.way(c.w().method_8503(), c.st());
        int dx = site.method_10263() - c.p().method_31477(), dz = site.method_10260() - c.p().method_31479();
        // Picks the axis with the larger gap to the site, ties going to z; e.g. dx 30, dz -50
        // gives the negative-z direction.
        class_2350 d = Math.abs(dx) > Math.abs(dz)
                ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                : (dz > 0 ? class_2350.field_11035 : class_2350.field_11043);
        class_2338 start = c.p().method_24515().method_10079(d, 6);
        final int len = 22;
        // Checks all 44 cells (22 long, 2 high) starting 6 blocks ahead; any unloaded column,
        // unaccepted block or neighbouring fluid cancels the whole tunnel.
        for (int i = 0; i < len; i++) for (int h = 0; h < 2; h++) {
            class_2338 q = start.method_10079(d, i).method_10086(h);
            if (!Placer.chunkLoaded(c.w(), q.method_10263(), q.method_10260())) return;
            class_2680 s = c.w().method_8320(q);
            if (!s.method_26164(class_3481.field_25806) && !s.method_27852(class_2246.field_10566)
                    && !s.method_27852(class_2246.field_28888)
                    && !s.method_27852(class_2246.field_27165)) return;
            for (class_2350 nd : class_2350.values())
                if (!c.w().method_8316(q.method_10093(nd)).method_15769()) return;
        }
        for (int i = 0; i < len; i++) for (int h = 0; h < 2; h++)
            c.w().method_8501(start.method_10079(d, i).method_10086(h), class_2246.field_10124.method_9564());
        class_2338 end = start.method_10079(d, len - 1);
        // The stake is dropped as an item at the far end, and nextStake is only reached when the
        // tunnel was carved.
        c.w().method_8649(new class_1542(c.w(),
                end.method_10263() + 0.5, end.method_10264() + 0.3, end.method_10260() + 0.5,
                Waystation.stake(nextStake(c))));
    }

    private static void dirtArrow(AnomalyContext c) {
        if (!alter()) return;
        class_2338 base = surface(c, 15, 28);
        if (base == null) return;
        class_2338 site = Sites.way(c.w().method_8503(), c.st());
        int dx = site.method_10263() - base.method_10263(), dz = site.method_10260() - base.method_10260();
        class_2350 d = Math.abs(dx) > Math.abs(dz)
                ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                : (dz > 0 ? class_2350.field_11035 : class_2350.field_11043);
        class_2350 perp = d.method_10170();
        // Shaft of seven cells from the base toward the site, steps 0 to 6.
        for (int s = 0; s <= 6; s++)
            replaceTop(c, base.method_10263() + d.method_10148() * s, base.method_10260() + d.method_10165() * s);
        // Head cells sit at step 5 one block to each side and step 4 two blocks to each side, so
        // the head points along d toward the site.
        for (int side = -1; side <= 1; side += 2) {
            replaceTop(c, base.method_10263() + d.method_10148() * 5 + perp.method_10148() * side,
                    base.method_10260() + d.method_10165() * 5 + perp.method_10165() * side);
            replaceTop(c, base.method_10263() + d.method_10148() * 4 + perp.method_10148() * 2 * side,
                    base.method_10260() + d.method_10165() * 4 + perp.method_10165() * 2 * side);
        }
    }

    private static void mobsPause(AnomalyContext c) {
        // freeze hostiles in place for 6 seconds, then let them resume
        List<class_1588> mobs =
                c.w().method_8390(class_1588.class,
                        c.p().method_5829().method_1014(24), e -> !e.method_5987());
        for (class_1588 m : mobs) {
            // Each mob gets its own 120-tick task, so mobs unfreeze independently.
            m.method_5977(true);
            // Unfreezes after 120 ticks unless the mob has been removed. A mob that was already
            // frozen is left out, so its freeze is not ended here.
            Scheduler.later(120, () -> {
                if (!m.method_31481()) m.method_5977(false);
            });
        }
    }

    private static void cairn(AnomalyContext c) {
        if (!alter()) return;
        class_2338 pos = surface(c, 25, 45);
        if (pos == null) return;
        // The first cairn carries N, every later one D; the test allows only two, so the second
        // gets D.
        char letter = c.pr().cairnsPlaced == 0 ? 'N' : 'D';
        // The counter rises before the barrel is placed, so a cairn counts even if placement fails
        // afterwards.
        c.pr().cairnsPlaced++;
        Placer.barrel(c.w(), pos,
                List.of(Lore.marginNote(letter)));
        // Side blocks go only into empty neighbours, while the two blocks stacked on top are set
        // unconditionally.
        for (class_2350 d : class_2350.class_2353.field_11062) {
            class_2338 s = pos.method_10093(d);
            if (c.w().method_8320(s).method_26215())
                Placer.set(c.w(), s, class_2246.field_9989.method_9564());
        }
        Placer.set(c.w(), pos.method_10084(), class_2246.field_9989.method_9564());
        Placer.set(c.w(), pos.method_10086(2), class_2246.field_10445.method_9564());
        class_2338 sign = pos.method_10079(class_2350.field_11035, 2);
        // The sign two blocks away is placed only on an empty spot with solid ground under it.
        if (c.w().method_8320(sign).method_26215() && c.w().method_8320(sign.method_10074()).method_51367())
            Placer.standingSign(c.w(), sign, 0, "keep this.");
    }

    // ===================== RARE =====================

    private static void distortion(AnomalyContext c) {
        // Durations are in ticks: 100 and 60, i.e. 5 and 3 seconds.
        c.p().method_6092(new class_1293(class_1294.field_5916, 100));
        c.p().method_6092(new class_1293(class_1294.field_38092, 60));
        c.w().method_8396(null, c.p().method_24515(), ModSounds.HEARTBEAT,
                class_3419.field_15256, 1.2f, 0.7f);
        // Sixty particles spread 3, 1.5 and 3 around a point one block above the player, with
        // speed 0.05.
        c.w().method_14199(class_2398.field_23190,
                c.p().method_23317(), c.p().method_23318() + 1, c.p().method_23321(), 60, 3, 1.5, 3, 0.05);
    }

    private static void glimpse(AnomalyContext c) {
        if (!alter()) return;
        class_2338 base = surface(c, 30, 45);
        if (base == null) return;
        // Short spire, removed after 5 seconds
        List<class_2338> placed = new ArrayList<>();
        List<class_2680> old = new ArrayList<>();
        // Five cells upward, filling only empty ones; the top cell (y 4) gets a different block
        // from the four below.
        for (int y = 0; y < 5; y++) {
            class_2338 q = base.method_10086(y);
            if (c.w().method_8320(q).method_26215()) {
                placed.add(q);
                old.add(c.w().method_8320(q));
                c.w().method_8501(q, y == 4 ? class_2246.field_10107.method_9564()
                        : class_2246.field_10458.method_9564());
            }
        }
        // After 100 ticks restores a cell only if it still holds one of the two spire blocks,
        // leaving changed cells alone.
        Scheduler.later(100, () -> {
            for (int i = 0; i < placed.size(); i++)
                if (c.w().method_8320(placed.get(i)).method_27852(class_2246.field_10458)
                        || c.w().method_8320(placed.get(i)).method_27852(class_2246.field_10107))
                    c.w().method_8501(placed.get(i), old.get(i));
        });
    }

    // ===================== EXTREMELY RARE =====================

    private static void hiddenRoom(AnomalyContext c) {
        // Check the whole volume around the room before carving it.
        if (!alter()) return;
        class_2338 p = c.p().method_24515();
        // Up to 40 tries, x and z within ±8 and 2 to 5 blocks down, skipping spots closer than 6
        // blocks (squared distance under 36).
        for (int t = 0; t < 40; t++) {
            class_2338 o = p.method_10069(c.r().method_43048(17) - 8,
                    -2 - c.r().method_43048(4), c.r().method_43048(17) - 8);
            if (o.method_10262(p) < 36) continue;
            boolean ok = true;
            // The whole 5×5×5 block around the centre must be loaded and made of the accepted
            // stone kinds before anything is carved; the ok check in each loop stops the scan on
            // the first failure.
            for (int x = -2; x <= 2 && ok; x++)
                for (int y = -1; y <= 3 && ok; y++)
                    for (int z = -2; z <= 2 && ok; z++) {
                        class_2338 q = o.method_10069(x, y, z);
                        if (!Placer.chunkLoaded(c.w(), q.method_10263(), q.method_10260())) { ok = false; break; }
                        class_2680 s = c.w().method_8320(q);
                        ok = s.method_26164(class_3481.field_25806)
                                || s.method_27852(class_2246.field_28888);
                    }
            if (!ok) continue;
            // Carves with offsets -1 to 1, 0 to 1 and -1 to 1, then places the chest one block
            // toward +z and the sign one block toward -z inside it.
            Placer.fill(c.w(), o, -1, 0, -1, 1, 1, 1, class_2246.field_10124.method_9564());
            Placer.chest(c.w(), o.method_10069(0, 0, 1), class_2350.field_11043,
                    List.of(Lore.book("Unsent Letter", "I. H.", "letter", List.of(Voice.surveyorText("mira. the torch you lit by the river is still there. i have not let it go out. i am sorry i could not keep all of it.")))));
            Placer.standingSign(c.w(), o.method_10069(0, 0, -1), 0,
                    "you were not", "supposed to be", "down here.");
            return;
        }
    }
}
