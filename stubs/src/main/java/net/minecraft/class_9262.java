// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Optional;

/** RawFilteredPair: a text and its optional filtered form. */
public record class_9262<T>(T raw, Optional<T> filtered) {
    public static <T> class_9262<T> method_57137(T raw) { return new class_9262<>(raw, Optional.empty()); }
}
