/*
 * Keeps registered modes in a HashMap keyed by class_2960 ID. registerMode rejects a duplicate ID
 * with IllegalArgumentException, even when the same mode is registered again. get returns null for
 * an unknown ID after printing every valid ID to standard error. clearModes empties the map so the
 * same IDs can be registered again.
 */
package dev.fenrerio.ob_apex.registries;

import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.registries.OBModeRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class OBAModeRegistry implements OBModeRegistry {

    private final Map<class_2960, OBMode> registry = new HashMap<>();

    @Override
    public void registerMode(class_2960 id, OBMode mode) {
        if(registry.containsKey(id)) {
            throw new IllegalArgumentException("Mode "+mode+" is already registered!");
        }
        this.registry.put(id, mode);
    }

    @Override
    public @Nullable OBMode get(class_2960 id) {
        OBMode mode = this.registry.get(id);
        if (mode == null) {
            System.err.println("Only Valid Modes are:");
            this.registry.forEach((i, m) -> {
                System.err.println("   "+i);
            });
            System.err.println("The mode you tried to load is: "+id);
        }
        return mode;
    }

    @Override
    public Map<class_2960, OBMode> getModes() {
        // Returns the live map, so the join sync and other callers see later registrations and
        // clears.
        return this.registry;
    }

    @Override
    public void clearModes() {
        System.err.println("Clearing Modes");
        this.registry.clear();
    }
}
