/*
 * Supplies codecs for a UUID as a string, a UUID set as a list, and a map from property
 * identifiers to values. In the map codec, each entry's codec is chosen by looking up its key in
 * the API's property registry. An entry whose key has no registered property is dropped on both
 * encode and decode.
 */
package dev.fenrerio.ob_apex.libs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.RecordBuilder;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2960;

public class OBACodecs {

    /**
     * UUID.fromString throws IllegalArgumentException on malformed text, and the mapping function
     * here passes that exception on.
     */
    public static final Codec<UUID> UUID_CODEC = Codec.STRING.xmap(
            UUID::fromString,
            UUID::toString
    );

    /**
     * Written as a list. Decoding into a HashSet drops duplicate IDs, and the encoded order
     * follows the set's iteration order.
     */
    public static final Codec<Set<UUID>> UUID_SET_CODEC = UUID_CODEC.listOf().xmap(
            HashSet::new,
            ArrayList::new
    );

    public static final Codec<Map<class_2960, Object>> DYNAMIC_VALUES_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(Map<class_2960, Object> input, DynamicOps<T> ops, T prefix) {
            final RecordBuilder<T> builder = ops.mapBuilder();

            for (var entry : input.entrySet()) {
                var prop = OneBlockApexAPI.instance().getPropertyRegistry().getProperty(entry.getKey());
                if (prop != null) {
                    // The unchecked cast lets the entry's Object value reach the property's codec.
                    // A value of the wrong type only fails when it is encoded, and getOrThrow
                    // turns any encode error into an exception rather than a failed result.
                    Codec<Object> propCodec = (Codec<Object>) prop.getCodec();

                    builder.add(
                            ops.createString(entry.getKey().toString()),
                            propCodec.encodeStart(ops, entry.getValue()).getOrThrow()
                    );
                }
            }
            return builder.build(prefix);
        }

        @Override
        public <T> DataResult<Pair<Map<class_2960, Object>, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(mapLike -> {
                var resultMap = new HashMap<class_2960, Object>();

                // Folds the entries into resultMap, starting from success. After the first value
                // or id that fails to parse, later flatMaps are skipped and that error is
                // returned. The combiner keeps the first result and only matters on a parallel
                // stream.
                return mapLike.entries().reduce(
                        DataResult.success(resultMap),
                        (currentResult, pair) -> currentResult.flatMap(map ->
                                class_2960.field_25139.parse(ops, pair.getFirst()).flatMap(id -> {
                                    var prop = OneBlockApexAPI.instance().getPropertyRegistry().getProperty(id);
                                    // Unknown properties are skipped
                                    if (prop == null) return DataResult.success(map);

                                    return prop.getCodec().parse(ops, pair.getSecond()).map(parsedValue -> {
                                        map.put(id, parsedValue);
                                        return map;
                                    });
                                })
                        ),
                        (r1, r2) -> r1
                );
            }).map(filledMap -> Pair.of(filledMap, ops.empty()));
        }
    };
}
