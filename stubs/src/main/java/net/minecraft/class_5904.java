// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** TitleS2CPacket. */
public record class_5904(class_2561 text) implements class_2596 {}
