// Stand-in for Minecraft's NbtOps (class_2509): DynamicOps over NBT tags.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.stream.Stream;

/**
 * Unlike Minecraft's NbtOps, which fails on a map key that is not a string tag, createMap here
 * silently drops that entry.
 */
public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    @Override
    public class_2520 empty() {
        return class_2491.INSTANCE;
    }

    @Override
    public class_2520 createNumeric(Number n) {
        // Numbers keep their boxed type here, unlike Minecraft's NbtOps, which makes a double tag
        // for every number: 5L gives a long tag, and other Number classes fall back by value, so 7
        // gives an int tag.
        if (n instanceof Byte b) return new class_2481(b);
        if (n instanceof Integer || n instanceof Short) return new class_2497(n.intValue());
        if (n instanceof Long l) return new class_2503(l);
        if (n instanceof Float f) return new class_2494(f);
        if (n instanceof Double d) return new class_2489(d);
        double d = n.doubleValue();
        long l = n.longValue();
        return d != l ? new class_2489(d) : l == (int) l ? new class_2497((int) l) : new class_2503(l);
    }

    @Override
    public class_2520 createString(String s) {
        return new class_2519(s);
    }

    @Override
    public class_2520 createList(Stream<class_2520> s) {
        class_2499 list = new class_2499();
        s.forEach(list::add);
        return list;
    }

    /** String keys only; empty values are left out. */
    @Override
    public class_2520 createMap(Stream<Pair<class_2520, class_2520>> s) {
        class_2487 c = new class_2487();
        s.forEach(p -> {
            if (p.getFirst() instanceof class_2519 key && p.getSecond() != class_2491.INSTANCE)
                c.method_10566(key.value(), p.getSecond());
        });
        return c;
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 in) {
        Number n = in.asNumber();
        return n != null ? DataResult.success(n) : DataResult.<Number>error(() -> "Not a number: " + in);
    }

    @Override
    public DataResult<String> getStringValue(class_2520 in) {
        return in instanceof class_2519 s ? DataResult.success(s.value()) : DataResult.<String>error(() -> "Not a string: " + in);
    }

    @Override
    public DataResult<Stream<class_2520>> getStream(class_2520 in) {
        if (in instanceof class_2499 list) return DataResult.success(list.stream());
        if (in instanceof class_2495 a) return DataResult.success(Arrays.stream(a.value()).mapToObj(i -> (class_2520) new class_2497(i)));
        return DataResult.error(() -> "Not a list: " + in);
    }

    @Override
    public DataResult<Stream<Pair<class_2520, class_2520>>> getMapValues(class_2520 in) {
        if (!(in instanceof class_2487 c)) return DataResult.error(() -> "Not a compound: " + in);
        return DataResult.success(c.map.entrySet().stream().map(e -> Pair.of(createString(e.getKey()), e.getValue())));
    }
}
