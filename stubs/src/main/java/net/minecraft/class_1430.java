// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** CowEntity, for the host's /summon. */
public class class_1430 extends class_1429 {
    public class_1430(class_1299<? extends class_1430> type, class_1937 world) { super(type, world); }
}
