/*
 * Holds the list of per-level learning costs, decoded from a map whose optional "levels" key
 * defaults to an empty list.
 */
package dev.fenrerio.ob_apex.api.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

public record LearnSettings(List<LevelCost> levels) {
    /**
     * Gives an empty, mutable list; OBAResult's codec uses this as the default settings.
     */
    public LearnSettings() {
        this(new ArrayList<>());
    }

    public static final Codec<LearnSettings> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    LevelCost.CODEC.listOf().optionalFieldOf("levels", new ArrayList<>()).forGetter(LearnSettings::levels))
                    .apply(instance, LearnSettings::new));
}
