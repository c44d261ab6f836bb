// Stand-in for Architectury's EntityRendererRegistry: keeps (entity type, renderer factory) pairs.
package dev.architectury.registry.client.level.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
    private static final List<Map.Entry<Supplier<? extends class_1299<?>>, class_5617<?>>> RENDERERS = new ArrayList<>();

    public static <T extends class_1297> void register(Supplier<? extends class_1299<? extends T>> type, class_5617<T> factory) {
        // Only kept here; Architectury passes it to the game's renderers.
        RENDERERS.add(Map.entry(type, factory));
    }
}
