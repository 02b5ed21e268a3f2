// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Called when the server stops. */
public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {}

    public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(ls -> server -> ls.forEach(l -> l.onServerStopping(server)));

    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }
}
