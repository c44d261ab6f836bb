// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and components; codec {"id", "count"}.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Minecraft's ItemStack, both codecs carry only the id and count and drop all components,
 * and a stack's count cannot change once it is made.
 */
public final class class_1799 {
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(i -> i.group(
            class_2960.field_25139.fieldOf("id").forGetter((class_1799 s) -> class_7923.field_41178.method_10221(s.item)),
            Codec.INT.optionalFieldOf("count", 1).forGetter((class_1799 s) -> s.count)
    ).apply(i, (id, count) -> new class_1799(class_7923.field_41178.method_10223(id), count)));
    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.of((buf, s) -> {
        class_2960.field_48267.encode(buf, class_7923.field_41178.method_10221(s.item));
        buf.writeInt(s.count);
    }, buf -> new class_1799(class_7923.field_41178.method_10223(class_2960.field_48267.decode(buf)), buf.readInt()));
    public static final class_1799 field_8037 = new class_1799(class_2246.field_10124, 0);

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return count <= 0 || item == class_2246.field_10124.method_8389();
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    /** The custom name, else the item's lang name (item.ns.path or block.ns.path), else one made from its path. */
    public class_2561 method_7954() {
        class_2561 custom = (class_2561) components.get(class_9334.field_49631);
        if (custom != null) return custom;
        class_2960 id = class_7923.field_41178.method_10221(item);
        String kind = class_7923.field_41175.method_10250(id) ? "block." : "item.";
        StringBuilder derived = new StringBuilder();
        for (String word : id.method_12832().replace('/', '_').split("_"))
            if (!word.isEmpty()) derived.append(derived.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return new class_5250(null, kind + id.method_12836() + "." + id.method_12832().replace('/', '.'), derived.toString());
    }

    @Override
    public String toString() {
        return count + " " + class_7923.field_41178.method_10221(item);
    }
}
