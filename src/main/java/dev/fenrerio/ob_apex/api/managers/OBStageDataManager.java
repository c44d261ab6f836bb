/*
 * Loads stage definitions from JSON into the shared stage registry. apply clears the registry,
 * decodes each id-to-JSON entry with OBAStage.CODEC, registers each decoded stage under its id,
 * and only then runs BuiltInStages.init. method_18788 casts its untyped input for apply, and
 * method_18789 returns the superclass's method_20731 result.
 */
package dev.fenrerio.ob_apex.api.managers;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import dev.fenrerio.arrowlib.libs.ArrowConstants;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.libs.BuiltInStages;
import dev.fenrerio.ob_apex.stages.OBAStage;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBStageDataManager extends class_4309 {

    private static final Logger LOGGER = LoggerFactory.getLogger(OBStageDataManager.class);

    public OBStageDataManager() {
        super(ArrowConstants.makeGSON(), "stages");
    }

    protected void apply(Map<class_2960, JsonElement> object, class_3300 resourceManager, class_3695 profilerFiller) {
        LOGGER.info("Loading OneBlock Apex Stages");
        // Clearing before loading stops a reload from keeping stages whose files were removed.
        OneBlockApexAPI.instance().getStageRegistry().clearStages();
        for(Map.Entry<class_2960, JsonElement> entry : object.entrySet()) {
            class_2960 key = entry.getKey();
            JsonElement jsonElement = entry.getValue();
            try {
               // Codec errors are logged without the stage id; through resultOrPartial a partially
               // decoded stage can still be registered.
               OBAStage.CODEC
                        .parse(JsonOps.INSTANCE, jsonElement)
                        .resultOrPartial(LOGGER::error)
                        .ifPresent(stage -> {
                            LOGGER.info("Successfully loaded stage {}", key.toString());
                            OneBlockApexAPI.instance().getStageRegistry().registerStage(key, stage);
                        });
            } catch (Exception e) {
                // Catching here lets the remaining stage files load after one throws.
                LOGGER.error("Failed to load OneBlock Apex Stage File: {}", key, e);
            }
        }
        // Init and register built-in stages after all others have been added
        BuiltInStages.init();

        // Printed whether or not any file failed.
        LOGGER.info("Successfully loaded OneBlock Apex Stages");
    }

    @Override
    protected void method_18788(Object object, class_3300 resourceManager, class_3695 profilerFiller) {
        // The generic cast is unchecked; key and value types are only relied on once apply
        // iterates the map.
        apply((Map<class_2960, JsonElement>) object, resourceManager, profilerFiller);
    }

    @Override
    protected Object method_18789(class_3300 resourceManager, class_3695 profilerFiller) {
        return super.method_20731(resourceManager, profilerFiller);
    }
}
