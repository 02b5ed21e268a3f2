// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.api;

/** The client entrypoint of a mod. */
public interface ClientModInitializer {
    void onInitializeClient();
}
