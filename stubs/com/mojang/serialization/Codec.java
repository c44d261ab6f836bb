// Stand-in for DataFixerUpper's Codec: encodes and decodes values over any DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = new Prim<>(DynamicOps::createInt, (ops, in) -> ops.getNumberValue(in).map(Number::intValue));
    Codec<Float> FLOAT = new Prim<>(DynamicOps::createFloat, (ops, in) -> ops.getNumberValue(in).map(Number::floatValue));
    Codec<Boolean> BOOL = new Prim<>(DynamicOps::createBoolean, DynamicOps::getBooleanValue);
    Codec<String> STRING = new Prim<>(DynamicOps::createString, DynamicOps::getStringValue);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return encode(value, ops, ops.empty());
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<String> errors = new ArrayList<>();
                List<T> out = new ArrayList<>();
                for (A a : input) self.encodeStart(ops, a).resultOrPartial(errors::add).ifPresent(out::add);
                // The prefix is ignored and the list is returned alone, whereas DataFixerUpper's
                // list codec merges the list into the prefix.
                return DataResult.of(ops.createList(out.stream()), errors);
            }

            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(s -> {
                    List<String> errors = new ArrayList<>();
                    List<A> out = new ArrayList<>();
                    s.forEach(t -> self.parse(ops, t).resultOrPartial(errors::add).ifPresent(out::add));
                    // The decoded list is a mutable ArrayList here, whereas DataFixerUpper's list
                    // codec returns an immutable list.
                    return DataResult.of(Pair.of(out, ops.empty()), errors);
                });
            }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), b -> DataResult.success(from.apply(b)));
    }

    default <B> Codec<B> flatXmap(Function<? super A, ? extends DataResult<? extends B>> to,
                                  Function<? super B, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encode(B input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }

            public <T> DataResult<Pair<B, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(b -> Pair.of(b, p.getSecond())));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "Missing field \"" + name + "\"") : self.parse(ops, value);
            }

            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return prefix.add(name, self.encodeStart(ops, input));
            }
        };
    }

    /** Absent field: Optional.empty(); a value that fails to decode: an error with Optional.empty() as partial. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                DataResult<A> r = self.parse(ops, value);
                return r.error().isPresent() ? DataResult.error(() -> name + ": " + r.error().get(), Optional.empty()) : r.map(Optional::of);
            }

            public <T> RecordBuilder<T> encode(Optional<A> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return input.isPresent() ? prefix.add(name, self.encodeStart(ops, input.get())) : prefix;
            }
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::ofNullable);
    }

    /** Reads the key's value with this codec, then the rest of the map with the subtype's codec. */
    default <E> MapCodec<E> dispatchMap(String key, Function<? super E, ? extends A> type,
                                        Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<E> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(key);
                if (value == null) return DataResult.error(() -> "Missing field \"" + key + "\"");
                return self.parse(ops, value).flatMap(a -> codec.apply(a).decode(ops, input).map(e -> (E) e));
            }

            @SuppressWarnings("unchecked")
            public <T> RecordBuilder<T> encode(E input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                A a = type.apply(input);
                prefix.add(key, self.encodeStart(ops, a));
                return ((MapCodec<E>) codec.apply(a)).encode(input, ops, prefix);
            }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                RecordBuilder<T> b = ops.mapBuilder();
                input.forEach((k, v) -> b.add(keyCodec.encodeStart(ops, k), valueCodec.encodeStart(ops, v)));
                return b.build(prefix);
            }

            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(s -> {
                    List<String> errors = new ArrayList<>();
                    // The decoded map is a mutable LinkedHashMap here, whereas DataFixerUpper's
                    // map codecs return an immutable map.
                    Map<K, V> out = new LinkedHashMap<>();
                    s.forEach(p -> {
                        Optional<K> k = keyCodec.parse(ops, p.getFirst()).resultOrPartial(errors::add);
                        Optional<V> v = valueCodec.parse(ops, p.getSecond()).resultOrPartial(errors::add);
                        if (k.isPresent() && v.isPresent()) out.put(k.get(), v.get());
                    });
                    return DataResult.of(Pair.of(out, ops.empty()), errors);
                });
            }
        };
    }

    /** Tries the left codec, then the right one. */
    static <L, R> Codec<Either<L, R>> either(Codec<L> left, Codec<R> right) {
        return new Codec<>() {
            public <T> DataResult<T> encode(Either<L, R> input, DynamicOps<T> ops, T prefix) {
                return input.map(l -> left.encode(l, ops, prefix), r -> right.encode(r, ops, prefix));
            }

            public <T> DataResult<Pair<Either<L, R>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<L, T>> l = left.decode(ops, input);
                if (l.result().isPresent()) return l.map(p -> Pair.of(Either.left(p.getFirst()), p.getSecond()));
                return right.decode(ops, input).map(p -> Pair.of(Either.right(p.getFirst()), p.getSecond()));
            }
        };
    }
}

/** A codec of one primitive value; ignores the prefix. */
final class Prim<A> implements Codec<A> {
    private final BiFunction<DynamicOps<Object>, A, Object> write;
    private final BiFunction<DynamicOps<Object>, Object, DataResult<A>> read;

    Prim(BiFunction<DynamicOps<Object>, A, Object> write, BiFunction<DynamicOps<Object>, Object, DataResult<A>> read) {
        this.write = write;
        this.read = read;
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        return DataResult.success((T) write.apply((DynamicOps<Object>) ops, input));
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return read.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, ops.empty()));
    }
}
