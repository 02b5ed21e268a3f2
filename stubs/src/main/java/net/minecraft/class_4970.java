// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.function.ToIntFunction;

/** AbstractBlock. */
public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    /** Right-click on the block; plain blocks do nothing. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** AbstractBlock.Settings: only what the stand-in world uses, solidity and light. */
    public static class class_2251 {
        boolean solid = true;
        ToIntFunction<class_2680> luminance = s -> 0;

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * Colour, hardness, resistance and sounds are ignored here, unlike the real Settings.
         */
        public class_2251 method_31710(class_3620 color) { return this; }

        public class_2251 method_9629(float hardness, float resistance) { return this; }

        public class_2251 method_9626(class_2498 sounds) { return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_42327() { return this; }

        class_2251 nonSolid() {
            solid = false;
            return this;
        }
    }
}
