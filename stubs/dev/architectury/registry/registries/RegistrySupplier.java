// Stand-in for Architectury's RegistrySupplier: the value once it is registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public final class RegistrySupplier<T> implements Supplier<T> {
    T value;

    @Override
    public T get() {
        return value;
    }
}
