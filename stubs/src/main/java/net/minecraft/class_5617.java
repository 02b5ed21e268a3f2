// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** EntityRendererFactory. */
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** EntityRendererFactory.Context. */
    class class_5618 {
        /**
         * The layer is ignored here. The game returns the baked part for that layer.
         */
        public class_630 method_32167(class_5601 layer) { return new class_630(); }
    }
}
