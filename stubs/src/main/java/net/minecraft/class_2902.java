// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Heightmap. */
public final class class_2902 {
    private class_2902() {}

    /** Heightmap.Type: motion blocking counts solid blocks, world surface any block. */
    public enum class_2903 { field_13195, field_13203 }
}
