// Stand-in for Architectury's Registrar: a new registry kept in a plain map.
package dev.architectury.registry.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_2960;

public final class Registrar<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public boolean contains(class_2960 id) {
        return entries.containsKey(id);
    }

    public <E extends T> RegistrySupplier<E> register(class_2960 id, Supplier<E> supplier) {
        RegistrySupplier<E> holder = new RegistrySupplier<>();
        holder.value = supplier.get();
        // A repeated id overwrites here; game registries reject duplicate ids.
        entries.put(id, holder.value);
        return holder;
    }
}
