// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.List;

/** Property: a named state property and the values it may take, the first being the default. */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() { return name; }

    public List<T> getValues() { return values; }

    /**
     * Gives null; the real parse returns an Optional.
     */
    public T parse(String s) {
        for (T v : values) if (v.toString().equals(s)) return v;
        return null;
    }
}
