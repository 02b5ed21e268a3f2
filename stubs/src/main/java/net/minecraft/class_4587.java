// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** MatrixStack: here only the scale it has been given. */
public class class_4587 {
    private float sx = 1, sy = 1, sz = 1;

    public void method_22905(float x, float y, float z) {
        sx *= x;
        sy *= y;
        sz *= z;
    }

    @Override public String toString() { return sx + " x " + sy + " x " + sz; }
}
