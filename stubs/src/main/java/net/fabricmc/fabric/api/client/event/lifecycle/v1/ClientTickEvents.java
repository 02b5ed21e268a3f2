// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Called after each client tick. */
public final class ClientTickEvents {
    private ClientTickEvents() {}

    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(ls -> client -> ls.forEach(l -> l.onEndTick(client)));

    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
