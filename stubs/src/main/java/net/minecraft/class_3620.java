// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** MapColor. */
public final class class_3620 {
    private class_3620() {}

    public static final class_3620 field_16009 = new class_3620();
    public static final class_3620 field_16004 = new class_3620();
}
