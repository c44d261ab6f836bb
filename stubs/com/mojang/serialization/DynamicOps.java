// Stand-in for DataFixerUpper's DynamicOps: how to build and read values of one format (JSON, NBT).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number n);

    T createString(String s);

    T createList(Stream<T> s);

    T createMap(Stream<Pair<T, T>> s);

    DataResult<Number> getNumberValue(T in);

    DataResult<String> getStringValue(T in);

    DataResult<Stream<T>> getStream(T in);

    DataResult<Stream<Pair<T, T>>> getMapValues(T in);

    default T createInt(int i) {
        return createNumeric(i);
    }

    default T createFloat(float f) {
        return createNumeric(f);
    }

    default T createByte(byte b) {
        return createNumeric(b);
    }

    default T createBoolean(boolean b) {
        return createByte((byte) (b ? 1 : 0));
    }

    default DataResult<Boolean> getBooleanValue(T in) {
        // Tests the double value, so 0.5 reads true, whereas DataFixerUpper's default tests
        // byteValue and reads it false.
        return getNumberValue(in).map(n -> n.doubleValue() != 0);
    }

    default DataResult<MapLike<T>> getMap(T in) {
        return getMapValues(in).map(s -> new MapLike<>(s.toList(), this));
    }

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder<>(this);
    }
}
