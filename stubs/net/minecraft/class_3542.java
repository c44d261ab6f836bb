// Stand-in for Minecraft's StringIdentifiable (class_3542): enums known by an id string.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    static <E extends Enum<E> & class_3542> Codec<E> method_53955(Supplier<E[]> values) {
        return Codec.STRING.flatXmap(s -> {
            for (E e : values.get()) if (e.method_15434().equals(s)) return DataResult.success(e);
            return DataResult.<E>error(() -> "Unknown id: " + s);
        }, e -> DataResult.success(e.method_15434()));
    }
}
