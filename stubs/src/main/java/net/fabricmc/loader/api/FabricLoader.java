// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The loader: where the game keeps its config files. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path configDir = Path.of("config");

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    /** Made when missing, as the game's loader has it in place before any mod asks. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setConfigDir(Path dir) { configDir = dir; }
}
