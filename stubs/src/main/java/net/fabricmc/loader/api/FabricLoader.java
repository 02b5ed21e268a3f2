// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/** The loader: where the game keeps its config files. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path configDir = Path.of("config");

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return configDir; }

    public void setConfigDir(Path dir) { configDir = dir; }
}
