/*
 * Queues the mod's items, MENU_ITEM here, in an Architectury DeferredRegister under
 * OBAConstants.MODID, and init submits the queue. MENU_ITEM only resolves after that submission,
 * which onPlayerJoin depends on when it calls MENU_ITEM.get().
 */
package dev.fenrerio.ob_apex.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.ob_apex.items.MenuItem;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

public class OBAItemRegistry {

    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(OBAConstants.MODID, class_7924.field_41197);

    public static final RegistrySupplier<MenuItem> MENU_ITEM = register("menu_item", MenuItem::new);

    public static void init() {
        ITEMS.register();
    }

    private static <T extends class_1792> RegistrySupplier<T> register(String id, Supplier<T> supplier) {
        return ITEMS.register(id, supplier);
    }
}
