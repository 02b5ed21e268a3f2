// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Random;

/** Random. */
public class class_5819 {
    private final Random random;

    private class_5819(Random random) { this.random = random; }

    public static class_5819 method_43049(long seed) { return new class_5819(new Random(seed)); }

    public static class_5819 method_43047() { return new class_5819(new Random()); }

    public int method_43048(int bound) { return random.nextInt(bound); }

    public double method_43058() { return random.nextDouble(); }

    public float method_43057() { return random.nextFloat(); }

    public boolean method_43056() { return random.nextBoolean(); }
}
