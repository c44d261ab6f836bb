// Stand-in for Architectury's RegistrarManager: builds new registrars for a mod.
package dev.architectury.registry.registries;

import net.minecraft.class_2960;

public final class RegistrarManager {
    public static RegistrarManager get(String modId) {
        return new RegistrarManager();
    }

    @SafeVarargs
    public final <T> Builder<T> builder(class_2960 id, T... typeGetter) {
        return new Builder<>();
    }

    public static final class Builder<T> {
        // R lets a raw array type (new OutcomeType[0]) build a Registrar<OutcomeType<?>>.
        public <R extends T> Registrar<R> build() {
            return new Registrar<>();
        }
    }
}
