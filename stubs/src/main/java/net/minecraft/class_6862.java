// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Set;
import java.util.function.Supplier;

/** TagKey: a named set of entries. */
public final class class_6862<T> {
    private final Supplier<Set<T>> members;

    class_6862(Supplier<Set<T>> members) { this.members = members; }

    public boolean contains(T t) { return members.get().contains(t); }
}
