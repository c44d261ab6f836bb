/*
 * Holds the mod's single API object and its startup routine. The static API field is built when
 * this class is first initialized, so the first call to init() or to OneBlockApexAPI.instance()
 * loads the config and creates every registry and data manager before anything else runs. init()
 * then runs a status check and sets up built-in properties, outcomes, entities, events and items
 * in a fixed order. All getters return final fields, so callers share one instance of each object
 * for as long as the class stays loaded.
 */
package dev.fenrerio.ob_apex;

import dev.fenrerio.arrowlib.libs.ArrowValidationUtils;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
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
import dev.fenrerio.ob_apex.data.OBAConfig;
import dev.fenrerio.ob_apex.libs.BuiltInOutcomes;
import dev.fenrerio.ob_apex.libs.BuiltInProperties;
import dev.fenrerio.ob_apex.managers.OBAPlayerManager;
import dev.fenrerio.ob_apex.registries.OBAEntityRegistry;
import dev.fenrerio.ob_apex.registries.OBAEventRegistry;
import dev.fenrerio.ob_apex.registries.OBAItemRegistry;
import dev.fenrerio.ob_apex.registries.OBAModeRegistry;
import dev.fenrerio.ob_apex.registries.OBAOutcomeRegistry;
import dev.fenrerio.ob_apex.registries.OBAPropertyRegistry;
import dev.fenrerio.ob_apex.registries.OBAResultRegistry;
import dev.fenrerio.ob_apex.registries.OBAStageRegistry;

public final class OneBlockApex {

    /**
     * Calling this static method first initializes the class, so OBA_API's constructor has already
     * loaded the config and created the registries by the time the first line below runs.
     */
    public static void init() {
        // Called with the string "ob_apex" before any built-in setup, so every step below comes
        // after it.
        ArrowValidationUtils.checkStatus("ob_apex");
        // Properties and outcomes are set up before entities, events and items; the registries
        // exist already because API was built during class initialization.
        BuiltInProperties.init();
        BuiltInOutcomes.init();
        OBAEntityRegistry.init();
        OBAEventRegistry.init();
        OBAItemRegistry.init();
    }

    /**
     * Static initializers run before any static method body, so this field is set before init()
     * executes, even though it appears after init() in the source.
     */
    public static final OneBlockApexAPI API = new OBA_API();

    /**
     * Private, with a private constructor, so only OneBlockApex can create it; API holds the
     * instance made here.
     */
    private static class OBA_API implements OneBlockApexAPI {

        private final OBConfig config;
        private final OBModeRegistry modeRegistry;
        private final OBPlayerManager playerManager;
        private final OBPropertyRegistry propertyRegistry;
        private final OBStageRegistry stageRegistry;
        private final OBResultRegistry resultRegistry;
        private final OBOutcomeRegistry outcomeRegistry;
        private final OBResultDataManager resultManager;
        private final OBStageDataManager stageManager;
        private final OBModeDataManager modeManager;

        /**
         * The config loads first, then the five registries and the player manager, then the three
         * data managers. While this constructor runs, OneBlockApex.API is still null, so none of
         * these constructors may call OneBlockApexAPI.instance(). If OBAConfig.load() throws,
         * class initialization fails and OneBlockApex stays unusable.
         */
        private OBA_API() {
            this.config = OBAConfig.load();
            this.modeRegistry = new OBAModeRegistry();
            this.playerManager = new OBAPlayerManager();
            this.propertyRegistry = new OBAPropertyRegistry();
            this.stageRegistry = new OBAStageRegistry();
            this.resultRegistry = new OBAResultRegistry();
            this.outcomeRegistry = new OBAOutcomeRegistry();
            this.modeManager = new OBModeDataManager();
            this.stageManager = new OBStageDataManager();
            this.resultManager = new OBResultDataManager();
        }

        /**
         * This getter and those below return final fields, so each call hands back the same
         * object.
         */
        @Override
        public OBConfig getConfig() {
            return config;
        }

        @Override
        public OBModeRegistry getModeRegistry() {
            return modeRegistry;
        }

        @Override
        public OBPlayerManager getPlayerManager() {
            return playerManager;
        }

        @Override
        public OBPropertyRegistry getPropertyRegistry() {
            return propertyRegistry;
        }

        @Override
        public OBStageRegistry getStageRegistry() {
            return stageRegistry;
        }

        @Override
        public OBResultRegistry getResultRegistry() {
            return resultRegistry;
        }

        @Override
        public OBOutcomeRegistry getOutcomeRegistry() {
            return outcomeRegistry;
        }

        @Override
        public OBModeDataManager getModeDataManager() {
            return modeManager;
        }

        @Override
        public OBStageDataManager getStageDataManager() {
            return stageManager;
        }

        @Override
        public OBResultDataManager getResultDataManager() {
            return resultManager;
        }
    }
}
