// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** StateManager: the properties of a block and its default state. */
public class class_2689<O, S> {
    private final List<class_2769<?>> properties;
    private final S defaultState;

    @SuppressWarnings("unchecked")
    class_2689(O owner, List<class_2769<?>> properties) {
        this.properties = properties;
        // Builds the default state only; the real StateManager builds every combination of values.
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.getValues().get(0));
        this.defaultState = (S) new class_2680((class_2248) owner, values);
    }

    public S method_11664() { return defaultState; }

    public List<class_2769<?>> getProperties() { return properties; }

    /** StateManager.Builder. */
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... ps) {
            properties.addAll(List.of(ps));
            return this;
        }
    }
}
