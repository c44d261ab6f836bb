/*
 * Declares a store of OBModeProperty values: lookup by class_2960 name may return null,
 * registration takes a non-null property and returns one of the same type, and clearProperties
 * empties it.
 */
package dev.fenrerio.ob_apex.api.registries;

import dev.fenrerio.ob_apex.api.properties.OBModeProperty;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OBPropertyRegistry {
    @Nullable
    OBModeProperty<?> getProperty(class_2960 name);

    <T> OBModeProperty<T> registerProperty(@NotNull OBModeProperty<T> property);

    void clearProperties();
}
