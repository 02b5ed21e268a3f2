// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Vec3d. */
public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24953(class_2338 p) {
        return new class_243(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5);
    }

    public class_243 method_1020(class_243 o) { return new class_243(field_1352 - o.field_1352, field_1351 - o.field_1351, field_1350 - o.field_1350); }

    public double method_1026(class_243 o) { return field_1352 * o.field_1352 + field_1351 * o.field_1351 + field_1350 * o.field_1350; }

    public double length() { return Math.sqrt(method_1026(this)); }

    public class_243 method_1029() {
        double l = length();
        return l < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(field_1352 / l, field_1351 / l, field_1350 / l);
    }
}
