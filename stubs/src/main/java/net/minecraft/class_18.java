// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** PersistentState: saved with the world when dirty. */
public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup);

    public void method_80() { dirty = true; }

    public boolean method_79() { return dirty; }

    void clean() { dirty = false; }

    /** PersistentState.Type: how to make a new state and how to read a saved one. */
    public record class_8645<T extends class_18>(Supplier<T> constructor,
            BiFunction<class_2487, class_7225.class_7874, T> deserializer, Object type) {}
}
