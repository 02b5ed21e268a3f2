// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.Objects;

/** Identifier: namespace:path. */
public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        // No character check here; the real Identifier throws on an invalid namespace or path.
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** Parses "ns:path", or a bare path in the minecraft namespace. */
    public static class_2960 parse(String id) {
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : method_60655(id.substring(0, i), id.substring(i + 1));
    }

    public String getNamespace() { return namespace; }

    public String getPath() { return path; }

    @Override public boolean equals(Object o) {
        return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path);
    }

    @Override public int hashCode() { return Objects.hash(namespace, path); }

    @Override public String toString() { return namespace + ":" + path; }
}
