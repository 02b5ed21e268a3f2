// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** RegistryEntry: a named value. */
public final class class_6880<T> {
    private final String name;
    private final T value;

    class_6880(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T comp_349() { return value; }

    @Override public String toString() { return name; }
}
