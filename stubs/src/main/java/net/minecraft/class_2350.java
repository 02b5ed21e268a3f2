// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

/** Direction. */
public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public String asString() {
        return switch (this) {
            case field_11033 -> "down";
            case field_11036 -> "up";
            case field_11043 -> "north";
            case field_11035 -> "south";
            case field_11039 -> "west";
            case field_11034 -> "east";
        };
    }

    public int method_10148() { return dx; }

    public int method_10164() { return dy; }

    public int method_10165() { return dz; }

    /** Horizontal index: 0 south, 1 west, 2 north, 3 east. */
    public static class_2350 method_10139(int i) {
        return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[Math.floorMod(i, 4)];
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            // Up and down come back unchanged here, while the game's Direction throws
            // IllegalStateException for them.
            default -> this;
        };
    }

    /** Direction.Type. */
    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override public Iterator<class_2350> iterator() {
            return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }
}
