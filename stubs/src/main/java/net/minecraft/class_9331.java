// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ComponentType: the key of a data component. */
public final class class_9331<T> {
    private final String name;

    class_9331(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
