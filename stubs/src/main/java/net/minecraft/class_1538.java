// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** LightningEntity: strikes with a thunderclap on its first tick, then is gone. */
public class class_1538 extends class_1297 {
    private static final class_3414 THUNDER = class_3414.method_47908(class_2960.method_60656("entity.lightning_bolt.thunder"));
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) { super(type, world); }

    /**
     * Unused here; this bolt never burns or hurts, cosmetic or not.
     */
    public void method_29498(boolean cosmetic) { this.cosmetic = cosmetic; }

    @Override
    public void method_5773() {
        if (age == 0) method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), THUNDER, class_3419.field_15250, 10000f, 0.8f);
        super.method_5773();
        if (age > 2) method_31472();
    }
}
