// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** RegistryEntry: a named entry. */
public final class class_6880<T> {
    private final String name;

    /**
     * The value is dropped here. The game's entry keeps it.
     */
    class_6880(String name, T value) { this.name = name; }

    @Override public String toString() { return name; }
}
