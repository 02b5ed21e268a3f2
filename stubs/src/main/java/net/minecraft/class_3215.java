// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

/** ServerChunkManager: chunks within 8 chunks of a player are loaded. */
public class class_3215 {
    private final class_3218 world;

    class_3215(class_3218 world) { this.world = world; }

    public boolean method_12123(int chunkX, int chunkZ) {
        // The real isChunkLoaded checks chunks that are actually loaded.
        for (class_3222 p : world.method_8503().method_3760().method_14571()) {
            if (p.method_37908() == world && Math.abs((p.method_31477() >> 4) - chunkX) <= 8
                    && Math.abs((p.method_31479() >> 4) - chunkZ) <= 8) return true;
        }
        return false;
    }
}
