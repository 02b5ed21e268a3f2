// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** BlockEntityProvider: blocks that keep data beside their state. */
public interface class_2343 {
    class_2586 method_10123(class_2338 pos, class_2680 state);
}
