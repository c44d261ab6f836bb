/*
 * Holds results by ID in a static map, so every instance of this registry shares one table, and
 * clearing through any instance empties it for all of them.
 */
package dev.fenrerio.ob_apex.registries;

import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.registries.OBResultRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class OBAResultRegistry implements OBResultRegistry {

    private static final Map<class_2960, OBAResult> RESULTS = new HashMap<>();

    @Override
    public void registerResult(class_2960 id, OBAResult result){
        // Duplicate IDs are refused, so registering the same IDs again needs a clearResults call
        // first.
        if (RESULTS.containsKey(id)) throw new IllegalStateException("Duplicate result ID: " + id);
        RESULTS.put(id, result);
    }

    @Nullable
    @Override
    public OBAResult getResult(class_2960 id) {
        return RESULTS.get(id);
    }

    @Override
    public Map<class_2960, OBAResult> getResults() {
        return RESULTS;
    }

    @Override
    public void clearResults(){
        RESULTS.clear();
    }

}
