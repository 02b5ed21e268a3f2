// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.UUID;

/** Entity: position, facing, name and removal; it moves only when told to. */
public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    protected final class_5819 field_5974 = class_5819.method_43047();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;
    private boolean noGravity;
    private class_2561 customName;
    protected int age;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    void setWorld(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }

    void setUuid(UUID uuid) { this.uuid = uuid; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public int method_31477() { return (int) Math.floor(x); }

    public int method_31479() { return (int) Math.floor(z); }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_29495(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    protected void face(double dx, double dy, double dz) {
        yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public boolean method_31481() { return removed; }

    public void method_31472() { removed = true; }

    public float method_5739(class_1297 o) {
        return (float) Math.sqrt(method_5707(new class_243(o.x, o.y, o.z)));
    }

    public double method_5707(class_243 p) {
        double dx = x - p.field_1352, dy = y - p.field_1351, dz = z - p.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The tickDelta argument is ignored and the current facing is used, whereas the game
     * interpolates facing from the last tick by tickDelta.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    /**
     * Eye height here is always 0.85 of the type's height, the game's default, so the player's own
     * eye height of 1.62 out of 1.8 is not used.
     */
    public class_243 method_33571() { return new class_243(x, y + type.height * 0.85, z); }

    public double method_23322(double scale) { return x + type.width * (2 * field_5974.method_43058() - 1) * scale; }

    public double method_23319() { return y + type.height * field_5974.method_43058(); }

    public double method_23325(double scale) { return z + type.width * (2 * field_5974.method_43058() - 1) * scale; }

    public void method_5684(boolean noGravity) { this.noGravity = noGravity; }

    public boolean method_5679(class_1282 source) { return false; }

    public boolean method_5810() { return true; }

    public boolean method_5732() { return true; }

    public boolean method_31746() { return true; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public void method_5665(class_2561 name) { customName = name; }

    /**
     * Without a custom name, this gives the registry path as literal text rather than the type's
     * translated name.
     */
    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(class_7923.field_41177.getId(type).getPath());
    }

    public void method_5773() { age++; }
}
