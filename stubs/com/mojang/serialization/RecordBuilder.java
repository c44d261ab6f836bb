// Stand-in for DataFixerUpper's RecordBuilder: collects map entries, then merges them into a prefix map.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * A final class built from its ops here; in DataFixerUpper, RecordBuilder is an interface usually
 * got from DynamicOps.mapBuilder().
 */
public final class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private final List<Pair<T, T>> entries = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    public RecordBuilder(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public RecordBuilder<T> add(T key, T value) {
        entries.add(Pair.of(key, value));
        return this;
    }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        return add(DataResult.success(ops.createString(key)), value);
    }

    public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
        Optional<T> k = key.resultOrPartial(errors::add), v = value.resultOrPartial(errors::add);
        if (k.isPresent() && v.isPresent()) add(k.get(), v.get());
        return this;
    }

    /** The prefix must be a map or ops.empty(). */
    public DataResult<T> build(T prefix) {
        DataResult<Stream<Pair<T, T>>> old = prefix.equals(ops.empty())
                ? DataResult.success(Stream.empty()) : ops.getMapValues(prefix);
        return old.flatMap(s -> DataResult.of(ops.createMap(Stream.concat(s, entries.stream())), errors));
    }
}
