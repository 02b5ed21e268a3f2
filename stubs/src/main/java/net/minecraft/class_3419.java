// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** SoundCategory. */
public enum class_3419 { field_15250, field_15245, field_15251, field_15256 }
