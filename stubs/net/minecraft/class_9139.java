// Stand-in for Minecraft's PacketCodec (class_9139): writes a value to a buffer and reads it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** Host: a codec from an encoder and a decoder. */
    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        // The encoder takes the buffer first, as in Minecraft's ofStatic; Minecraft's of expects
        // an encoder that takes the value first.
        return new class_9139<>() {
            public V decode(B buf) {
                return decoder.apply(buf);
            }

            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> g1,
                                                    Function<T1, C> make) {
        return of((b, v) -> c1.encode(b, g1.apply(v)), b -> make.apply(c1.decode(b)));
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> g1,
                                                        class_9139<? super B, T2> c2, Function<C, T2> g2,
                                                        BiFunction<T1, T2, C> make) {
        return of((b, v) -> {
            c1.encode(b, g1.apply(v));
            c2.encode(b, g2.apply(v));
        }, b -> make.apply(c1.decode(b), c2.decode(b)));
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> g1,
                                                            class_9139<? super B, T2> c2, Function<C, T2> g2,
                                                            class_9139<? super B, T3> c3, Function<C, T3> g3,
                                                            F3<T1, T2, T3, C> make) {
        return of((b, v) -> {
            c1.encode(b, g1.apply(v));
            c2.encode(b, g2.apply(v));
            c3.encode(b, g3.apply(v));
        }, b -> make.apply(c1.decode(b), c2.decode(b), c3.decode(b)));
    }

    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> c1, Function<C, T1> g1,
                                                                class_9139<? super B, T2> c2, Function<C, T2> g2,
                                                                class_9139<? super B, T3> c3, Function<C, T3> g3,
                                                                class_9139<? super B, T4> c4, Function<C, T4> g4,
                                                                F4<T1, T2, T3, T4, C> make) {
        return of((b, v) -> {
            c1.encode(b, g1.apply(v));
            c2.encode(b, g2.apply(v));
            c3.encode(b, g3.apply(v));
            c4.encode(b, g4.apply(v));
        }, b -> make.apply(c1.decode(b), c2.decode(b), c3.decode(b), c4.decode(b)));
    }

    interface F3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    interface F4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }
}
