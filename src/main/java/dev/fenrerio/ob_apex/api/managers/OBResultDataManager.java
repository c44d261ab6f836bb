/*
 * Loads result definitions from JSON into the shared result registry: apply clears it, then
 * decodes each id-to-JSON entry with OBAResult.CODEC and registers each success under its id.
 * Unlike the mode and stage loaders, it runs no built-in init step afterwards. method_18788 casts
 * its untyped input for apply, and method_18789 returns the superclass's method_20731 result.
 */
package dev.fenrerio.ob_apex.api.managers;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import dev.fenrerio.arrowlib.libs.ArrowConstants;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.registries.OBResultRegistry;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBResultDataManager extends class_4309 {
    private static final Logger LOGGER = LoggerFactory.getLogger(OBResultDataManager.class);

    public OBResultDataManager() {
        super(ArrowConstants.makeGSON(), "results");
    }

    protected void apply(Map<class_2960, JsonElement> object, class_3300 resourceManager, class_3695 profilerFiller) {
        LOGGER.info("Loading OneBlock Apex Results");
        // Fetched once and reused in the loop and callback, so every result lands in the same
        // instance that was just cleared.
        OBResultRegistry registry = OneBlockApexAPI.instance().getResultRegistry();
        registry.clearResults();

        for(Map.Entry<class_2960, JsonElement> entry : object.entrySet()) {
            class_2960 fileID = entry.getKey();
            JsonElement jsonElement = entry.getValue();
            try {
                // resultOrPartial logs only the codec's own message, without the file id, and may
                // still register a partially decoded result.
                OBAResult.CODEC
                        .parse(JsonOps.INSTANCE, jsonElement)
                        .resultOrPartial(LOGGER::error)
                        .ifPresent(result -> {
                            LOGGER.info("Successfully loaded result: {}", fileID.toString());
                            registry.registerResult(fileID, result);
                        });
            } catch (Exception e) {
                // A thrown exception skips only this file.
                LOGGER.error("Failed to load OneBlock Apex Result File: {}", fileID, e);
            }
        }
    }

    @Override
    protected void method_18788(Object object, class_3300 resourceManager, class_3695 profilerFiller) {
        apply((Map<class_2960, JsonElement>) object, resourceManager, profilerFiller);
    }

    @Override
    protected Object method_18789(class_3300 resourceManager, class_3695 profilerFiller) {
        return super.method_20731(resourceManager, profilerFiller);
    }
}
