// Stand-in for DataFixerUpper's MapLike: the entries of a map value, looked up by string key.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.stream.Stream;

public final class MapLike<T> {
    private final List<Pair<T, T>> entries;
    private final DynamicOps<T> ops;

    public MapLike(List<Pair<T, T>> entries, DynamicOps<T> ops) {
        this.entries = entries;
        this.ops = ops;
    }

    public T get(String key) {
        for (Pair<T, T> p : entries) {
            if (ops.getStringValue(p.getFirst()).result().filter(key::equals).isPresent()) return p.getSecond();
        }
        return null;
    }

    public Stream<Pair<T, T>> entries() {
        return entries.stream();
    }
}
