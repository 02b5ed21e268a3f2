// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** EntityNavigation: walks its mob straight toward a target entity. */
public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double speed;

    class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6335(class_1297 target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void method_6340() { target = null; }

    /**
     * Straight line, no pathfinding around blocks, unlike the game.
     */
    void tick() {
        if (target == null || target.method_31481()) return;
        double dx = target.method_23317() - mob.method_23317(), dz = target.method_23321() - mob.method_23321();
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1.0) { target = null; return; }
        double step = Math.min(d - 0.9, mob.attribute(class_5134.field_23719, 0.25) * speed);
        mob.method_5814(mob.method_23317() + dx / d * step, mob.method_23318(), mob.method_23321() + dz / d * step);
    }
}
