/*
 * Stores stages by ID in a map owned by each instance, and refuses duplicate IDs until clearStages
 * empties it.
 */
package dev.fenrerio.ob_apex.registries;

import dev.fenrerio.ob_apex.api.registries.OBStageRegistry;
import dev.fenrerio.ob_apex.api.stages.OBStage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class OBAStageRegistry implements OBStageRegistry {

    private final Map<class_2960, OBStage> registry = new HashMap<>();

    @Override
    @Nullable
    public OBStage getStage(class_2960 stage){
        // With a null default this acts like get: an unknown ID gives null.
        return registry.getOrDefault(stage, null);
    }

    @Override
    public void registerStage(class_2960 id, OBStage stage){
        if(registry.containsKey(id)) throw new IllegalArgumentException(id + " is already registered");
        registry.put(id, stage);
    }

    @Override
    public Map<class_2960, OBStage> getStages() {
        // The map itself is returned, so entries the caller adds or removes change what getStage
        // finds.
        return registry;
    }

    @Override
    public void clearStages() {
        System.err.println("Clearing Stages");
        registry.clear();
    }

}
