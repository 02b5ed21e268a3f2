// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** CustomPayload. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** CustomPayload.Id. */
    record class_9154<T extends class_8710>(class_2960 id) {}
}
