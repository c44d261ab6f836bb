/*
 * Registers the two built-in outcome types, "block" and "command", each paired with the map codec
 * of its outcome class, and keeps the returned types in static fields. The outer init only
 * delegates to Types.init. BlockOutcome.getType and CommandOutcome.getType read these fields, so
 * they return null until init has run.
 */
package dev.fenrerio.ob_apex.libs;

import com.mojang.serialization.MapCodec;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.stages.outcomes.OBOutcome;
import dev.fenrerio.ob_apex.api.stages.outcomes.OutcomeType;
import dev.fenrerio.ob_apex.stages.outcomes.BlockOutcome;
import dev.fenrerio.ob_apex.stages.outcomes.CommandOutcome;

import net.minecraft.class_2960;

public class BuiltInOutcomes {

    public static BlockOutcome BLOCK;
    public static CommandOutcome COMMAND;

    public static void init() {
        Types.init();
    }

    private static <T extends OBOutcome> T registerOutcome(String id, T outcome) {
        return registerOutcome(OBAConstants.of(id), outcome);
    }

    private static <T extends OBOutcome> T registerOutcome(class_2960 id, T outcome) {
        return OneBlockApexAPI.instance().getOutcomeRegistry().registerOutcome(id, outcome);
    }

    public static class Types {

        public static OutcomeType<BlockOutcome> BLOCK;
        public static OutcomeType<CommandOutcome> COMMAND;

        /**
         * Each id is namespaced through OBAConstants.of, and each field holds the type the
         * registry returns, not the one built here.
         */
        public static void init() {
            BLOCK = register("block", BlockOutcome.CODEC);
            COMMAND = register("command", CommandOutcome.CODEC);
        }

        private static <T extends OBOutcome> OutcomeType<T> register(String id, MapCodec<T> codec) {
            return register(new OutcomeType<>(OBAConstants.of(id), codec));
        }

        private static <T extends OBOutcome> OutcomeType<T> register(OutcomeType<T> type) {
            return OneBlockApexAPI.instance().getOutcomeRegistry().registerOutcomeType(type);
        }

    }
}
