// Stand-in for Architectury's DeferredRegister: entries registered into a game registry on register().
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final Map<String, Runnable> entries = new LinkedHashMap<>();

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> holder = new RegistrySupplier<>();
        entries.put(id, () -> {
            holder.value = supplier.get();
            class_2378.method_10230(class_7923.forKey(key), class_2960.method_60655(modId, id), holder.value);
        });
        return holder;
    }

    public void register() {
        entries.values().forEach(Runnable::run);
    }
}
