// Stand-in for Minecraft's BlockPos (class_2338): integer block coordinates; codec [x, y, z].
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;
import java.util.List;

/**
 * Minecraft packs a BlockPos into one long on the wire, but this packet codec writes three 4-byte
 * ints instead.
 */
public class class_2338 {
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().flatXmap(
            l -> l.size() == 3 ? DataResult.success(new class_2338(l.get(0), l.get(1), l.get(2)))
                    : DataResult.<class_2338>error(() -> "Block pos needs 3 ints, got " + l),
            p -> DataResult.success(List.of(p.x, p.y, p.z)));
    public static final class_9139<ByteBuf, class_2338> field_48404 = class_9139.of(
            (buf, p) -> buf.writeInt(p.x).writeInt(p.y).writeInt(p.z),
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    private final int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
