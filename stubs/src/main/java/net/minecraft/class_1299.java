// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** EntityType: how to make an entity of the type, and its size. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new, 0.1f);
    public static final class_1299<class_1430> field_6085 = vanilla("cow", class_1430::new, 1.4f);
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1642::new, 1.95f);
    public static final class_1299<class_1542> field_6052 = vanilla("item", null, 0.25f);
    public static final class_1299<class_3222> field_6097 = vanilla("player", null, 1.8f);

    private final class_4049<T> factory;
    final float width, height;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /**
     * Every type made here is 0.6 wide; in Minecraft a cow is 0.9 wide and an item 0.25.
     */
    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, float height) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory, 0.6f, height));
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    @Override public String toString() { return String.valueOf(class_7923.field_41177.getId(this)); }

    /** EntityType.EntityFactory. */
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Ignores the range, unlike Minecraft, where it sets the type's tracking range.
         */
        public class_1300<T> method_27299(int range) { return this; }

        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, width, height); }
    }
}
