// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** AnimalEntity. */
public abstract class class_1429 extends class_1314 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }
}
