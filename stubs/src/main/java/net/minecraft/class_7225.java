// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** RegistryWrapper. */
public interface class_7225 {
    /** RegistryWrapper.WrapperLookup. */
    interface class_7874 {}
}
