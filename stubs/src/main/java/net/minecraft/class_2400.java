// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** SimpleParticleType. */
public final class class_2400 {
    private final String name;

    class_2400(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
