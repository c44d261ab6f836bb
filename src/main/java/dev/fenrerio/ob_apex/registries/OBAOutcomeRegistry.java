/*
 * Keeps two separate stores: outcome types live in an Architectury registrar created under the
 * "outcome_types" key, and outcome instances sit in a plain HashMap keyed by id. Both register
 * methods reject an id that is already present with IllegalArgumentException, and both return
 * their argument so callers can store it in static fields. clearOutcomes empties only the instance
 * map, so types survive and outcomes can be registered again under the same ids.
 */
package dev.fenrerio.ob_apex.registries;

import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrarManager;
import dev.fenrerio.ob_apex.api.registries.OBOutcomeRegistry;
import dev.fenrerio.ob_apex.api.stages.outcomes.OBOutcome;
import dev.fenrerio.ob_apex.api.stages.outcomes.OutcomeType;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

public class OBAOutcomeRegistry implements OBOutcomeRegistry {

    public static final class_5321<class_2378<OutcomeType<?>>> REGISTRY_KEY = class_5321.method_29180(OBAConstants.of("outcome_types"));

    private final Registrar<OutcomeType<?>> registrar;
    private final Map<class_2960, OBOutcome> outcomes = new HashMap<>();

    public OBAOutcomeRegistry() {
        this.registrar = RegistrarManager.get(OBAConstants.MODID)
                .builder(REGISTRY_KEY.method_29177(), new OutcomeType[0])
                .build();
    }

    @Override
    public @Nullable OutcomeType<?> getOutcomeType(class_2960 id) {
        return this.registrar.get(id);
    }

    @Override
    public <T extends OBOutcome> OutcomeType<T> registerOutcomeType(OutcomeType<T> type) {
        if(registrar.contains(type.id())) {
            throw new IllegalArgumentException(type.id() + " is already registered");
        }
        // The registrar takes a supplier, so the already built type is wrapped in a lambda that
        // returns it.
        registrar.register(type.id(), () -> type);
        return type;
    }

    @Override
    public OBOutcome getOutcome(class_2960 id) {
        return this.outcomes.get(id);
    }

    @Override
    public <T extends OBOutcome> T getOutcome(class_2960 id, Class<T> type) {
        // A missing id gives null here, and isInstance(null) is false, so an absent id and an
        // outcome of another class both return null.
        var obj = getOutcome(id);
        if(type.isInstance(obj)) {
            return type.cast(obj);
        }
        return null;
    }

    @Override
    public <T extends OBOutcome> T registerOutcome(class_2960 id, T outcome) {
        if(this.outcomes.containsKey(id)) {
            throw new IllegalArgumentException(id.toString() + " is already registered");
        }
        this.outcomes.put(id, outcome);
        return outcome;
    }

    @Override
    public void clearOutcomes() {
        System.err.println("Clearing Outcomes");
        this.outcomes.clear();
    }

    public Registrar<OutcomeType<?>> getNativeRegistrar() {
        return this.registrar;
    }
}
