/*
 * Declares a store of OBAResult values keyed by class_2960, with a lookup that may return null,
 * registration, access to the whole map and clearing.
 */
package dev.fenrerio.ob_apex.api.registries;

import dev.fenrerio.ob_apex.api.data.OBAResult;

import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public interface OBResultRegistry {
    @Nullable
    OBAResult getResult(class_2960 resultID);

    void registerResult(class_2960 resultID, OBAResult result);

    Map<class_2960, OBAResult> getResults();

    void clearResults();
}
