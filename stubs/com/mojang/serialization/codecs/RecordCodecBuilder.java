// Stand-in for DataFixerUpper's RecordCodecBuilder: map codecs for records of 1 to 5 and of 9 fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record of type O: its map codec and its getter. */
@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    private <T> void encodeField(O record, DynamicOps<T> ops, RecordBuilder<T> out) {
        codec.encode(getter.apply(record), ops, out);
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a, b, c, d);
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(a, b, c, d, e);
        }

        public <A, B, C, D, E, F, G, H, I> P9<O, A, B, C, D, E, F, G, H, I> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h, RecordCodecBuilder<O, I> i) {
            return new P9<>(a, b, c, d, e, f, g, h, i);
        }
    }

    /** The grouped fields; decoding fails without a value when a field has none. */
    public static class P<O> {
        private final RecordCodecBuilder<O, ?>[] fields;

        P(RecordCodecBuilder<O, ?>[] fields) {
            this.fields = fields;
        }

        RecordCodecBuilder<O, O> build(Function<Object[], O> make) {
            return new RecordCodecBuilder<>(new MapCodec<>() {
                public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) {
                    Object[] values = new Object[fields.length];
                    List<String> errors = new ArrayList<>();
                    boolean complete = true;
                    for (int i = 0; i < fields.length; i++) {
                        Optional<?> r = fields[i].codec.decode(ops, input).resultOrPartial(errors::add);
                        if (r.isPresent()) values[i] = r.get();
                        else complete = false;
                    }
                    if (!complete) return DataResult.error(() -> String.join("; ", errors));
                    return DataResult.of(make.apply(values), errors);
                }

                public <T> RecordBuilder<T> encode(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                    for (RecordCodecBuilder<O, ?> f : fields) f.encodeField(input, ops, prefix);
                    return prefix;
                }
            }, o -> o);
        }
    }

    public static final class P1<O, A> extends P<O> {
        P1(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        /**
         * The instance argument is ignored, as in each apply method here; in DataFixerUpper it is
         * the applicative that combines the field results.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<A, O> f) {
            return build(v -> f.apply((A) v[0]));
        }
    }

    public static final class P2<O, A, B> extends P<O> {
        P2(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1]));
        }
    }

    public static final class P3<O, A, B, C> extends P<O> {
        P3(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F3<A, B, C, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2]));
        }
    }

    public static final class P4<O, A, B, C, D> extends P<O> {
        P4(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F4<A, B, C, D, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
        }
    }

    public static final class P5<O, A, B, C, D, E> extends P<O> {
        P5(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F5<A, B, C, D, E, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
        }
    }

    public static final class P9<O, A, B, C, D, E, F, G, H, I> extends P<O> {
        P9(RecordCodecBuilder<O, ?>... fields) {
            super(fields);
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, F9<A, B, C, D, E, F, G, H, I, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7], (I) v[8]));
        }
    }

    public interface F3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface F4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public interface F5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }

    public interface F9<A, B, C, D, E, F, G, H, I, R> {
        R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i);
    }
}
