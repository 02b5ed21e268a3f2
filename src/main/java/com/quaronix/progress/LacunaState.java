/*
 * Saved world data that holds every player's PlayerProgress, keyed by UUID, along with shared site
 * positions, chamber and gate state, anchor bookkeeping and a filed-string list. get loads it from
 * or creates it in the class_18 store of server.method_30002() under "lacuna_state". method_75
 * turns the whole object into one compound, and fromNbt rebuilds a fresh instance from the same
 * keys. Fields are public and mutable, so callers change them directly.
 */
package com.quaronix.progress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * The saved mod state: per-player progress plus world globals. Stored with the
 * overworld, so it is shared across dimensions.
 */
public class LacunaState extends class_18 {

    /**
     * LacunaState::new supplies a blank state when nothing is stored yet, and fromNbt rebuilds it
     * from a saved compound.
     */
    private static final class_18.class_8645<LacunaState> TYPE =
            new class_18.class_8645<>(LacunaState::new, LacunaState::fromNbt, null);

    /**
     * Entries are added by progress() on first lookup, and every entry present is written out by
     * method_75.
     */
    public final Map<UUID, PlayerProgress> players = new HashMap<>();

    // where the sites are (null = not generated yet)
    public class_2338 waySite, stationSite, wayOrigin, stationOrigin;
    public class_2338 campSite, campOrigin;
    public boolean chamberBuilt, gateOpen, anchorsSet;
    public int wrongAnchors;
    public final List<Integer> anchorOrder = new ArrayList<>();
    public final List<String> filed = new ArrayList<>();
    public boolean worldClosed;

    /**
     * The state is always looked up on the same server-level world under one fixed key, so each
     * call returns that world's single stored instance.
     */
    public static LacunaState get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE, "lacuna_state");
    }

    /**
     * Looking up an unknown UUID creates and stores an empty PlayerProgress, which is then saved
     * even if nothing is ever changed on it.
     */
    public PlayerProgress progress(UUID id) {
        return players.computeIfAbsent(id, k -> new PlayerProgress());
    }

    public PlayerProgress progress(class_1657 p) {
        return progress(p.method_5667());
    }

    /**
     * A null position writes no key at all, so getPos later sees the key as absent and gives back
     * null.
     */
    private static void putPos(class_2487 n, String k, class_2338 p) {
        if (p != null) n.method_10544(k, p.method_10063());
    }

    private static class_2338 getPos(class_2487 n, String k) {
        // The position is packed into one long by method_10063 and unpacked by method_10092. A
        // missing key yields null, meaning the site is not generated.
        return n.method_10545(k) ? class_2338.method_10092(n.method_10537(k)) : null;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup) {
        class_2499 list = new class_2499();
        for (var e : players.entrySet()) {
            class_2487 c = e.getValue().toNbt();
            // The UUID is stored inside each player's own compound, so the list needs no separate
            // key table.
            c.method_25927("id", e.getKey());
            list.add(c);
        }
        nbt.method_10566("players", list);
        putPos(nbt, "waySite", waySite);
        putPos(nbt, "stationSite", stationSite);
        putPos(nbt, "wayOrigin", wayOrigin);
        putPos(nbt, "stationOrigin", stationOrigin);
        putPos(nbt, "campSite", campSite);
        putPos(nbt, "campOrigin", campOrigin);
        nbt.method_10556("chamberBuilt", chamberBuilt);
        nbt.method_10556("gateOpen", gateOpen);
        nbt.method_10556("anchorsSet", anchorsSet);
        nbt.method_10569("wrongAnchors", wrongAnchors);
        // anchorOrder is saved as an int array, which keeps its element order.
        nbt.method_10539("anchorOrder", anchorOrder.stream().mapToInt(Integer::intValue).toArray());
        class_2499 f = new class_2499();
        for (String s : filed) f.add(class_2519.method_23256(s));
        nbt.method_10566("filed", f);
        nbt.method_10556("worldClosed", worldClosed);
        return nbt;
    }

    /**
     * Keys mirror method_75 one for one, so a rename on either side must be matched on the other.
     */
    public static LacunaState fromNbt(class_2487 nbt, class_7225.class_7874 lookup) {
        LacunaState s = new LacunaState();
        // 10 = compound tag type
        class_2499 list = nbt.method_10554("players", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            // A later entry with the same UUID replaces an earlier one in the map.
            s.players.put(c.method_25926("id"), PlayerProgress.fromNbt(c));
        }
        s.waySite = getPos(nbt, "waySite");
        s.stationSite = getPos(nbt, "stationSite");
        s.wayOrigin = getPos(nbt, "wayOrigin");
        s.stationOrigin = getPos(nbt, "stationOrigin");
        s.campSite = getPos(nbt, "campSite");
        s.campOrigin = getPos(nbt, "campOrigin");
        s.chamberBuilt = nbt.method_10577("chamberBuilt");
        s.gateOpen = nbt.method_10577("gateOpen");
        s.anchorsSet = nbt.method_10577("anchorsSet");
        s.wrongAnchors = nbt.method_10550("wrongAnchors");
        // The loaded values are appended to a list that is still empty, so the saved order is
        // restored as it was.
        for (int v : nbt.method_10561("anchorOrder")) s.anchorOrder.add(v);
        // 8 = string tag type
        class_2499 f = nbt.method_10554("filed", 8);
        for (int i = 0; i < f.size(); i++) s.filed.add(f.method_10608(i));
        s.worldClosed = nbt.method_10577("worldClosed");
        return s;
    }
}
