// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Registry: entries keyed by Identifier; an id may be taken once. */
public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // The game also rejects an entry registered twice.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T get(class_2960 id) { return byId.get(id); }

    public class_2960 getId(T entry) { return ids.get(entry); }
}
