// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codec of each payload type, one registry for each direction. */
public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}

    public static PayloadTypeRegistry<class_9129> playS2C() { return S2C; }

    public static PayloadTypeRegistry<class_9129> playC2S() { return C2S; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Payload " + id.id() + " is already registered");
    }

    /** The payload as the other side sees it: written through its codec and read back. */
    @SuppressWarnings("unchecked")
    static <T extends class_8710> T carry(PayloadTypeRegistry<class_9129> registry, T payload) {
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) registry.codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479().id() + " is not registered");
        class_9129 buf = new class_9129();
        // The payload is encoded and decoded at once on the sender's call, so a codec error is
        // thrown there.
        codec.encode(buf, payload);
        return codec.decode(buf);
    }

    public static void reset() {
        S2C.codecs.clear();
        C2S.codecs.clear();
    }

    public static <T extends class_8710> T carryToServer(T payload) { return carry(C2S, payload); }
}
