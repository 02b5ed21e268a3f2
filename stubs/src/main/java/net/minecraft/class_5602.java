// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** EntityModelLayers. */
public final class class_5602 {
    private class_5602() {}

    public static final class_5601 field_27638 = new class_5601(class_2960.method_60656("player"), "main");
}
