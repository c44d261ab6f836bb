/*
 * Declares entity types through an Architectury DeferredRegister under OBAConstants.MODID and
 * class_7924.field_41266. OBA_ENTITY is queued when the class initializes, and init submits the
 * queue. The register helper builds each type inside the supplier, so the builder chain runs only
 * when the entry is resolved.
 */
package dev.fenrerio.ob_apex.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.ob_apex.entity.OBAEntity;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_7924;

public class OBAEntityRegistry {

    public static final DeferredRegister<class_1299<?>> ENTITIES = DeferredRegister.create(OBAConstants.MODID, class_7924.field_41266);

    public static final RegistrySupplier<class_1299<OBAEntity>> OBA_ENTITY = register("oba_entity", OBAEntity::new);

    public static void init() {
        ENTITIES.register();
    }

    private static <T extends class_1297> RegistrySupplier<class_1299<T>> register(String id, class_1299.class_4049<T> entityFactory) {
        return ENTITIES.register(id, () -> {
            // Every type made here gets the same settings: class_1311.field_17715, a 1.0 by 1.0
            // size, the three chained flag calls, and a final build with the same id string it is
            // registered under.
            return class_1299.class_1300.method_5903(entityFactory, class_1311.field_17715)
                .method_17687(1.0F, 1.0F)
                .method_19947()
                .method_5904()
                .method_5901()
                .method_5905(id);
        });
    }
}
