// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** BlockHitResult: the block a player clicked. */
public record class_3965(class_2338 pos) {}
