/*
 * Declares a keyed store of OBMode values: registration under a class_2960 key, a lookup that may
 * return null, the full map, and clearing.
 */
package dev.fenrerio.ob_apex.api.registries;

import dev.fenrerio.ob_apex.api.modes.OBMode;

import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public interface OBModeRegistry {
    void registerMode(class_2960 modeID, OBMode obMode);

    @Nullable OBMode get(class_2960 modeID);

    Map<class_2960, OBMode> getModes();

    void clearModes();
}
