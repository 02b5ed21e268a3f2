// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** EntityAttributes. */
public final class class_5134 {
    private class_5134() {}

    public static final class_6880<class_1320> field_23716 = new class_6880<>("max_health", new class_1320());
    public static final class_6880<class_1320> field_23719 = new class_6880<>("movement_speed", new class_1320());
    public static final class_6880<class_1320> field_23717 = new class_6880<>("follow_range", new class_1320());
}
