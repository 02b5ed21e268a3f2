// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** RegistryKey. */
public final class class_5321<T> {
    private final String name;

    class_5321(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
