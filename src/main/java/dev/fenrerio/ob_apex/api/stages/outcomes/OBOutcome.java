package dev.fenrerio.ob_apex.api.stages.outcomes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface OBOutcome {
    /**
     * Dispatches on a "type" field. OutcomeType.CODEC reads that string, and the matching type's
     * codec reads the remaining fields. Encoding writes getType()'s id back into "type".
     */
    MapCodec<OBOutcome> MAP_CODEC = OutcomeType.CODEC.dispatchMap(
            "type",
            OBOutcome::getType,
            OutcomeType::codec
    );

    Codec<OBOutcome> CODEC = MAP_CODEC.codec();

    /**
     * Trigger the outcome.
     * @param level The level to trigger the outcome in.
     * @param pos The position where things will spawn
     * @param player The player that triggered the outcome.
     */
    void trigger(class_3218 level, class_2338 pos, class_3222 player);

    OutcomeType<?> getType();

    class_2960 getTypeID();

    class_2960 getBlockID();
    class_2248 getBlock();
}
