// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** MobEntity: navigation, look-at and a switch for its AI. */
public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408(this);
    private boolean aiDisabled;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23719, 0.25);
    }

    protected void method_5959() {}

    public void method_5971() { persistent = true; }

    public boolean method_5974(double distanceSquared) { return !persistent; }

    public class_1408 method_5942() { return navigation; }

    public void method_5977(boolean disabled) { aiDisabled = disabled; }

    public boolean method_5987() { return aiDisabled; }

    /**
     * Turns fully at once and ignores maxYaw and maxPitch, unlike Minecraft, which limits each
     * call's turn to those angles.
     */
    public void method_5951(class_1297 target, float maxYaw, float maxPitch) {
        class_243 d = target.method_33571().method_1020(method_33571());
        face(d.field_1352, d.field_1351, d.field_1350);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!aiDisabled) navigation.tick();
    }
}
