/*
 * Declares a store of OBStage values keyed by class_2960, with a lookup that may return null,
 * registration, access to the whole map and clearing.
 */
package dev.fenrerio.ob_apex.api.registries;

import dev.fenrerio.ob_apex.api.stages.OBStage;

import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public interface OBStageRegistry {
    @Nullable OBStage getStage(class_2960 stageID);
    void registerStage(class_2960 stageID, OBStage obStage);
    Map<class_2960, OBStage> getStages();

    void clearStages();
}
