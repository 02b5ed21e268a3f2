// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** PersistentStateManager: states by id, read from data/<id>.dat and written back when dirty. */
public class class_26 {
    private static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {};
    private final Path dir;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    class_26(Path dir) { this.dir = dir; }

    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        @SuppressWarnings("unchecked") T state = (T) loaded.get(id);
        if (state != null) return state;
        class_2487 nbt = read(dir.resolve(id + ".dat"));
        state = nbt != null ? type.deserializer().apply(nbt.method_10562("data"), LOOKUP) : type.constructor().get();
        loaded.put(id, state);
        return state;
    }

    void save() throws IOException {
        Files.createDirectories(dir);
        for (var e : loaded.entrySet()) {
            if (!e.getValue().method_79()) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", e.getValue().method_75(new class_2487(), LOOKUP));
            write(dir.resolve(e.getKey() + ".dat"), root);
            e.getValue().clean();
        }
    }

    static class_2487 read(Path file) {
        if (!Files.exists(file)) return null;
        // Files are read and written uncompressed in this host's own form, while the game gzips
        // its .dat files and adds a DataVersion.
        try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
            return (class_2487) class_2520.read(in);
        } catch (IOException | ClassCastException e) {
            // Throws here, while the game logs the error and starts a fresh state.
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    static void write(Path file, class_2487 nbt) throws IOException {
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(file))) {
            class_2520.write(out, nbt);
        }
    }
}
