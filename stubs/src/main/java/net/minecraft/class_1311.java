// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** SpawnGroup. */
public enum class_1311 { field_6302, field_17715 }
