// Stand-in for Minecraft 1.21.1 (net.minecraft): a plain host written from the mod's calls, not the real game.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/** PacketCodec: writes a value into a buffer and reads it back. */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override public V decode(B buf) { return decoder.apply(buf); }

            @Override public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return of((buf, value) -> {
            codec1.encode(buf, from1.apply(value));
            codec2.encode(buf, from2.apply(value));
        }, buf -> {
            T1 a = codec1.decode(buf);
            T2 b = codec2.decode(buf);
            return to.apply(a, b);
        });
    }
}
