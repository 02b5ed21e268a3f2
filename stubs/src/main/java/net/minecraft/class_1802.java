// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Items: the vanilla items the mod hands out. */
public final class class_1802 {
    private class_1802() {}

    private static class_1792 reg(String id, int max) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), new class_1792(new class_1792.class_1793().method_7889(max)));
    }

    public static final class_1792 field_8810 = reg("torch", 64);
    public static final class_1792 field_8251 = reg("compass", 64);
    public static final class_1792 field_8360 = reg("written_book", 16);
    public static final class_1792 field_16539 = reg("lantern", 64);
    public static final class_1792 field_8557 = reg("bread", 64);
    public static final class_1792 field_8407 = reg("paper", 64);
    public static final class_1792 field_27070 = reg("spyglass", 1);
}
