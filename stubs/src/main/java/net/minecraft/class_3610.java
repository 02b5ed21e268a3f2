// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** FluidState: the stand-in world holds no fluids. */
public final class class_3610 {
    static final class_3610 EMPTY = new class_3610();

    private class_3610() {}

    public boolean method_15769() { return true; }
}
