// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** DamageSources. */
public class class_8109 {
    private static final class_1282 GENERIC = new class_1282("generic");

    public class_1282 method_48831() { return GENERIC; }
}
