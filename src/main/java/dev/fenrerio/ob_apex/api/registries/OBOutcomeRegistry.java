package dev.fenrerio.ob_apex.api.registries;

import dev.fenrerio.ob_apex.api.stages.outcomes.OBOutcome;
import dev.fenrerio.ob_apex.api.stages.outcomes.OutcomeType;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Registry for outcome types and outcomes, both keyed by id. OutcomeType.CODEC resolves type names
 * through getOutcomeType, so a type must be registered before data naming it is decoded.
 */
public interface OBOutcomeRegistry {
    /**
     * Get an outcome type by its id.
     * @param resourceLocation The id of the outcome type to get.
     * @return The outcome type with the given id, or null if no outcome type with that id exists.
     */
    @Nullable OutcomeType<?> getOutcomeType(class_2960 resourceLocation);

    /**
     * Register a new outcome type with the given id.
     * @param type The id and codec of the outcome type to register.
     * @param <T> The type of the outcome to register, must implement {@link OBOutcome}.
     * @return The outcome type that was registered.
     */
    <T extends OBOutcome> OutcomeType<T> registerOutcomeType(OutcomeType<T> type);

    /**
     * Nullable, so callers must handle an id with no outcome.
     */
    @Nullable OBOutcome getOutcome(class_2960 resourceLocation);

    /**
     * The typed lookup is also nullable.
     */
    @Nullable <T extends OBOutcome> T getOutcome(class_2960 resourceLocation, Class<T> type);

    /**
     * Register a new outcome with the given id.
     * @param resourceLocation The id of the outcome to register.
     * @param outcome The outcome to register.
     * @param <T> The type of the outcome to register, must implement {@link OBOutcome}.
     * @return The outcome that was registered.
     */
    <T extends OBOutcome> T registerOutcome(class_2960 resourceLocation, T outcome);

    /**
     * This clears only outcomes. No method here removes outcome types.
     */
    void clearOutcomes();

}
