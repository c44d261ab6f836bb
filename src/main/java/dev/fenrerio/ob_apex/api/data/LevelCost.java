/*
 * Pairs an island point cost with a list of class_1799 item costs for a single level.
 */
package dev.fenrerio.ob_apex.api.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1799;

public record LevelCost(int islandPoints, List<class_1799> items) {

    /**
     * Both keys are required, and the items component is read and written under the key
     * "itemCosts", not "items".
     */
    public static final Codec<LevelCost> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("islandPoints").forGetter(LevelCost::islandPoints),
                    class_1799.field_24671.listOf().fieldOf("itemCosts").forGetter(LevelCost::items))
                    .apply(instance, LevelCost::new));
}
