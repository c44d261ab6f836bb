// Stand-in for Minecraft's PacketCodecs (class_9135): basic stream codecs over a byte buffer.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_49675 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Uses a 4-byte length with no size cap, unlike Minecraft's string codec, which uses a
        // varint length and a maximum length.
        buf.writeInt(bytes.length).writeBytes(bytes);
    }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());

    /** The value goes through the codec to JSON text. */
    public static <T> class_9139<ByteBuf, T> method_56368(Codec<T> codec) {
        // Goes through JSON text here; Minecraft's codec-based packet codec goes through NBT.
        return class_9139.of(
                (buf, v) -> field_48554.encode(buf, codec.encodeStart(JsonOps.INSTANCE, v).getOrThrow().toString()),
                buf -> codec.parse(JsonOps.INSTANCE, JsonParser.parseString(field_48554.decode(buf))).getOrThrow());
    }

    public static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> byId, ToIntFunction<T> toId) {
        // A plain int here, where Minecraft writes the id as a varint.
        return class_9139.of((buf, v) -> buf.writeInt(toId.applyAsInt(v)), buf -> byId.apply(buf.readInt()));
    }

    public static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(
            IntFunction<? extends M> factory, class_9139<? super B, K> keys, class_9139<? super B, V> values) {
        return class_9139.of((buf, map) -> {
            // A plain int size with no upper bound, unlike Minecraft's map codec, which uses a
            // varint and a size limit.
            buf.writeInt(map.size());
            map.forEach((k, v) -> {
                keys.encode(buf, k);
                values.encode(buf, v);
            });
        }, buf -> {
            int n = buf.readInt();
            M map = factory.apply(n);
            for (int i = 0; i < n; i++) map.put(keys.decode(buf), values.decode(buf));
            return map;
        });
    }
}
