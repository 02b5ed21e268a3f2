// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** BlockSoundGroup. */
public final class class_2498 {
    private class_2498() {}

    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_29033 = new class_2498();
}
