// Stand-in for Minecraft's Registries (class_7923): the built-in block, item and entity type registries.
// Any unknown block id makes a plain solid block; any unknown item id makes that block and its item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = new HashMap<>();
    public static final class_2378<class_2248> field_41175 =
            add(class_5321.method_29180(class_2960.method_60656("block")), new class_2378<>(id -> new class_2248()));
    public static final class_2378<class_1792> field_41178 = add(class_7924.field_41197, new class_2378<>(id -> {
        field_41175.method_10223(id);
        return new class_1792(new class_1792.class_1793());
    }));
    public static final class_2378<class_1299<?>> field_41177 = add(class_7924.field_41266, new class_2378<>(null));

    static {
        class_2378.method_10230(field_41175, class_2960.method_60656("water"), new class_2404());
        class_2378.method_10230(field_41178, class_2960.method_60656("bucket"),
                new class_1755(class_3612.field_15906, new class_1792.class_1793()));
        class_2378.method_10230(field_41178, class_2960.method_60656("water_bucket"),
                new class_1755(class_3612.WATER, new class_1792.class_1793()));
    }

    private static <T> class_2378<T> add(class_5321<class_2378<T>> key, class_2378<T> registry) {
        BY_KEY.put(key, registry);
        return registry;
    }

    /** Host: the registry with that key; an unknown key gets a new empty registry. */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> forKey(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) BY_KEY.computeIfAbsent(key, k -> new class_2378<T>(null));
    }
}
