// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** StatusEffects. */
public final class class_1294 {
    private class_1294() {}

    public static final class_6880<class_1291> field_5919 = new class_6880<>("blindness", new class_1291());
    public static final class_6880<class_1291> field_38092 = new class_6880<>("darkness", new class_1291());
    public static final class_6880<class_1291> field_5916 = new class_6880<>("nausea", new class_1291());
    public static final class_6880<class_1291> field_5924 = new class_6880<>("regeneration", new class_1291());
    public static final class_6880<class_1291> field_5909 = new class_6880<>("slowness", new class_1291());
}
