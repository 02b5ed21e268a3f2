// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Inventory. */
public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);
}
