// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** Formatting. */
public enum class_124 { field_1080, field_1056, field_1079, field_1067, field_1051, field_1054 }
