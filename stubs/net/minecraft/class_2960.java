// Stand-in for Minecraft's Identifier (class_2960): "namespace:path", with its codec and stream codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;

public final class class_2960 {
    public static final Codec<class_2960> field_25139 = Codec.STRING.flatXmap(
            s -> {
                class_2960 id = method_12829(s);
                return id != null ? DataResult.success(id) : DataResult.<class_2960>error(() -> "Not a valid identifier: " + s);
            },
            id -> DataResult.success(id.toString()));
    public static final class_9139<ByteBuf, class_2960> field_48267 = class_9139.of(
            (buf, id) -> class_9135.field_48554.encode(buf, id.toString()),
            buf -> method_12829(class_9135.field_48554.decode(buf)));

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        // Both parts need at least one character here, where Minecraft accepts an empty path.
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
            throw new IllegalArgumentException("Not a valid identifier: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return method_60655("minecraft", path);
    }

    /** Parses "ns:path" (no colon: "minecraft"); null when invalid. */
    public static class_2960 method_12829(String text) {
        int colon = text.indexOf(':');
        try {
            // Text such as ":stone" gives null here, because the empty namespace fails the check,
            // while Minecraft reads it as minecraft:stone.
            return colon < 0 ? method_60656(text) : method_60655(text.substring(0, colon), text.substring(colon + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return namespace.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
