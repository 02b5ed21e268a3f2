// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

/** The renderer factory of each entity type. */
public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    private EntityRendererRegistry() {}

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    public static class_5617<?> get(class_1299<?> type) { return FACTORIES.get(type); }

    public static void reset() { FACTORIES.clear(); }
}
