// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** DefaultAttributeContainer. */
public class class_5132 {
    private final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) { this.values = values; }

    /**
     * An attribute that is not present gives the fallback here. The game's container throws
     * instead.
     */
    public double get(class_6880<class_1320> attribute, double fallback) { return values.getOrDefault(attribute, fallback); }

    /** DefaultAttributeContainer.Builder. */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new HashMap<>(values)); }
    }
}
