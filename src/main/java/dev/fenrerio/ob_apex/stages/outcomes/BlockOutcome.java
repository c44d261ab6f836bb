/*
 * Outcome that places a single block, named by id, when triggered. The codec stores only that id,
 * under "blockID", and getBlock resolves it through the block registry on each call, so the id is
 * kept rather than the block. CommandOutcome extends this class and reuses trigger and the id.
 */
package dev.fenrerio.ob_apex.stages.outcomes;

import com.mojang.serialization.MapCodec;

import dev.fenrerio.ob_apex.api.stages.outcomes.OBOutcome;
import dev.fenrerio.ob_apex.api.stages.outcomes.OutcomeType;
import dev.fenrerio.ob_apex.libs.BuiltInOutcomes;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_7923;

public class BlockOutcome implements OBOutcome {

    public static final MapCodec<BlockOutcome> CODEC = class_2960.field_25139.fieldOf("blockID").xmap(BlockOutcome::new, BlockOutcome::getBlockID);

    public class_2960 blockID;

    public BlockOutcome(class_2960 blockID) {
        this.blockID = blockID;
    }

    /**
     * The string is turned into an id by method_60656 before delegating.
     */
    public BlockOutcome(String blockID) {
        this(class_2960.method_60656(blockID));
    }

    @Override
    public void trigger(class_3218 level, class_2338 pos, class_3222 player) {

        // The default state is taken on the calling thread. The placement itself is handed to the
        // server's executor and happens only if method_8477 accepts the position when the task
        // runs.
        class_2680 state = getBlock().method_9564();
        level.method_8503().execute(() -> {
            if(level.method_8477(pos)) {
                level.method_8652(pos, state, 50);
                if(!state.method_26227().method_15769()) {
                    level.method_14179().method_39380(new class_3341(pos));
                }
            }
        });

    }

    @Override
    public OutcomeType<?> getType() {
        return BuiltInOutcomes.Types.BLOCK;
    }

    @Override
    public class_2960 getTypeID() {
        return null;
    }

    @Override
    public class_2960 getBlockID() {
        return blockID;
    }

    @Override
    public class_2248 getBlock() {
        return class_7923.field_41175.method_10223(blockID);
    }
}
