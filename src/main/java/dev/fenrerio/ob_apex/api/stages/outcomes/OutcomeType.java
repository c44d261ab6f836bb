/*
 * Pairs an outcome type's id with its outcomes' MapCodec; OBOutcome's codec picks the type from
 * the "type" key through CODEC.
 */
package dev.fenrerio.ob_apex.api.stages.outcomes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;

import net.minecraft.class_2960;

public record OutcomeType<T extends OBOutcome> (
        class_2960 id,
        MapCodec<T> codec
)
{
    /**
     * Decoding looks the parsed id up in the outcome registry, so types must be registered first;
     * an unparsable or unregistered id gives an error.
     */
    public static final Codec<OutcomeType<?>> CODEC = Codec.STRING.flatXmap(
            id -> {
                class_2960 loc = class_2960.method_12829(id);
                if (loc == null) return DataResult.error(() -> "Unknown outcome type: " + id);

                OutcomeType<?> type = OneBlockApexAPI.instance().getOutcomeRegistry().getOutcomeType(loc);
                if (type != null) return DataResult.success(type);

                return DataResult.error(() -> "Unknown OutcomeType registered for ID: " + id);
            },
            type -> DataResult.success(type.id().toString())
    );

}
