// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** BlockPos: an immutable block position. */
public class class_2338 {
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.of(
            (buf, pos) -> buf.writeLong(pos.method_10063()), buf -> method_10092(buf.readLong()));

    private final int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() { return x; }

    public int method_10264() { return y; }

    public int method_10260() { return z; }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10084() { return method_10069(0, 1, 0); }

    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }

    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }

    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }

    public class_2338 method_33096(int y) { return new class_2338(x, y, z); }

    public class_2338 method_10062() { return this; }

    public double method_10262(class_2338 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Packs 26 bits of x, 26 of z and 12 of y into a long. */
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public static class_2338 method_10092(long v) {
        return new class_2338((int) (v >> 38), (int) (v << 52 >> 52), (int) (v << 26 >> 38));
    }

    /** The positions of the box around centre, nearest first. */
    public static Iterable<class_2338> method_25996(class_2338 centre, int rx, int ry, int rz) {
        List<class_2338> all = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++)
            for (int dy = -ry; dy <= ry; dy++)
                for (int dz = -rz; dz <= rz; dz++) all.add(centre.method_10069(dx, dy, dz));
        // Each position is a new object, while the game's version reuses one mutable position
        // across the iteration.
        all.sort(Comparator.comparingInt(p -> Math.abs(p.x - centre.x) + Math.abs(p.y - centre.y) + Math.abs(p.z - centre.z)));
        return all;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override public int hashCode() { return Long.hashCode(method_10063()); }

    /**
     * Gives x, y and z joined by spaces, unlike the game's BlockPos{x=…, y=…, z=…} form.
     */
    @Override public String toString() { return x + " " + y + " " + z; }
}
