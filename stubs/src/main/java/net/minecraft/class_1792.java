// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Item. */
public class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public int getMaxCount() { return maxCount; }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    /** Item.Settings. */
    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
