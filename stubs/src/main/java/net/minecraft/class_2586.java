// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** BlockEntity. */
public abstract class class_2586 {
    /**
     * Pos is not kept.
     */
    protected class_2586(class_2338 pos) {}
}
