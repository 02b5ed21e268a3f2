// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ParticleTypes. */
public final class class_2398 {
    private class_2398() {}

    public static final class_2400 field_22247 = new class_2400("ash");
    public static final class_2400 field_23190 = new class_2400("reverse_portal");
}
