/*
 * Declares the built-in mode properties. Each one is registered with the API's property registry
 * as its static field is initialised, and the field keeps the value registerProperty returns.
 * Calling the empty init() initialises the class, which is what triggers registration, so the API
 * instance must be ready by then.
 */
package dev.fenrerio.ob_apex.libs;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.StageLoopBehavior;
import dev.fenrerio.ob_apex.api.properties.OBModeProperty;
import dev.fenrerio.ob_apex.properties.OBAModeProperty;

public class BuiltInProperties {
    public static final OBModeProperty<Boolean> CAN_DIE = register(OBAModeProperty.ofBool(OBAConstants.of("can_die"), true));
    public static final OBModeProperty<Boolean> AUTO_ADVANCE_STAGES = register(OBAModeProperty.ofBool(OBAConstants.of("auto_advance_stages"), true));
    public static final OBModeProperty<Float> BLOCKS_REQUIRED_MULTIPLIER = register(OBAModeProperty.ofFloat(OBAConstants.of("blocks_required_multiplier"), 1f));
    /**
     * Uses the full constructor because the enum type needs its class, StageLoopBehavior::valueOf
     * to parse constant names, and StageLoopBehavior.CODEC. The default is FINITE.
     */
    public static final OBModeProperty<StageLoopBehavior> STAGE_LOOP_BEHAVIOR = register(new OBAModeProperty<>(
            OBAConstants.of("stage_loop_behavior"),
            StageLoopBehavior.class,
            StageLoopBehavior.FINITE,
            StageLoopBehavior::valueOf,
            StageLoopBehavior.CODEC
    ));
    public static final OBModeProperty<Boolean> ONE_BLOCK_DAMAGES_TOOLS = register(OBAModeProperty.ofBool(OBAConstants.of("damages_tools"), true));

    public static void init() { }

    private static <T> OBModeProperty<T> register(OBModeProperty<T> property) {
        return OneBlockApexAPI.instance().getPropertyRegistry().registerProperty(property);
    }
}
