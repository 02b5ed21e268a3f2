// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** Server side of the play channel: receivers for client payloads, and sending to a client. */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        // The player is ignored and the payload goes to the one client; Fabric sends it to that
        // player's connection.
        ClientPlayNetworking.receive(PayloadTypeRegistry.carry(PayloadTypeRegistry.playS2C(), payload));
    }

    /** A payload that arrived from the player's client. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) return;
        handler.receive(payload, new Context() {
            @Override public MinecraftServer server() { return player.server(); }

            @Override public class_3222 player() { return player; }
        });
    }

    public static void reset() { RECEIVERS.clear(); }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
