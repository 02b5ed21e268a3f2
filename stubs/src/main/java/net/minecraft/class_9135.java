// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** PacketCodecs. */
public final class class_9135 {
    private class_9135() {}

    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9129::writeVarInt, class_9129::readVarInt);
    public static final class_9139<class_9129, String> field_48554 = class_9139.of(class_9129::writeString, class_9129::readString);
}
