/*
 * Keeps mode properties in a map keyed by the ID each property reports about itself. Unregistered
 * IDs look up as null, and clearing refills the map with the built-in set.
 */
package dev.fenrerio.ob_apex.registries;

import dev.fenrerio.ob_apex.api.properties.OBModeProperty;
import dev.fenrerio.ob_apex.api.registries.OBPropertyRegistry;
import dev.fenrerio.ob_apex.libs.BuiltInProperties;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OBAPropertyRegistry implements OBPropertyRegistry {

    private final Map<class_2960, OBModeProperty<?>> properties = new HashMap<>();

    @Nullable
    @Override
    public OBModeProperty<?> getProperty(class_2960 id) {
        return properties.get(id);
    }

    @Override
    public <T> OBModeProperty<T> registerProperty(@NotNull OBModeProperty<T> property) {
        // A second property with the same ID silently replaces the first. The argument is returned
        // so that registering can be chained into an assignment.
        properties.put(property.getID(), property);
        return property;
    }

    @Override
    public void clearProperties() {
        System.err.println("Clearing Properties");
        properties.clear();
        // Re-register the built-in properties after clearing
        BuiltInProperties.init();
    }
}
