/*
 * Defines the single entry point that other code uses to reach the mod's config, registries and
 * data managers. instance() hands back OneBlockApex.API, and each getter exposes one of the
 * objects that instance built at startup.
 */
package dev.fenrerio.ob_apex.api;

import dev.fenrerio.ob_apex.OneBlockApex;
import dev.fenrerio.ob_apex.api.data.OBConfig;
import dev.fenrerio.ob_apex.api.managers.OBModeDataManager;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.api.managers.OBResultDataManager;
import dev.fenrerio.ob_apex.api.managers.OBStageDataManager;
import dev.fenrerio.ob_apex.api.registries.OBModeRegistry;
import dev.fenrerio.ob_apex.api.registries.OBOutcomeRegistry;
import dev.fenrerio.ob_apex.api.registries.OBPropertyRegistry;
import dev.fenrerio.ob_apex.api.registries.OBResultRegistry;
import dev.fenrerio.ob_apex.api.registries.OBStageRegistry;

public interface OneBlockApexAPI {
    /**
     * The first use triggers OneBlockApex class initialization, which loads the config. If this is
     * called from inside one of the constructors run during that initialization, it returns null.
     */
    static OneBlockApexAPI instance() {
        return OneBlockApex.API;
    }

    OBConfig getConfig();
    OBModeRegistry getModeRegistry();
    OBPlayerManager getPlayerManager();
    OBPropertyRegistry getPropertyRegistry();
    OBStageRegistry getStageRegistry();
    OBResultRegistry getResultRegistry();
    OBOutcomeRegistry getOutcomeRegistry();
    OBResultDataManager getResultDataManager();
    OBStageDataManager getStageDataManager();
    OBModeDataManager getModeDataManager();
}
