// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** TitleFadeS2CPacket. */
public record class_5905(int fadeIn, int stay, int fadeOut) implements class_2596 {}
