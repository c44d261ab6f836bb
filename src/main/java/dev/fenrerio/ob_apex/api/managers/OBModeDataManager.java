/*
 * Loads mode definitions from JSON into the shared mode registry. apply empties the registry,
 * decodes each id-to-JSON entry with OBAMode.CODEC, registers each decoded mode under that id,
 * then runs BuiltInModes.init. method_18788 casts its untyped input to the map apply reads, and
 * method_18789 returns what the superclass's method_20731 yields.
 */
package dev.fenrerio.ob_apex.api.managers;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import dev.fenrerio.arrowlib.libs.ArrowConstants;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.libs.BuiltInModes;
import dev.fenrerio.ob_apex.modes.OBAMode;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBModeDataManager extends class_4309 {
    private static final Logger LOGGER = LoggerFactory.getLogger(OBModeDataManager.class);

    public OBModeDataManager() {
        // The superclass gets a Gson from ArrowConstants and the string "modes"; the result and
        // stage loaders pass "results" and "stages" here instead.
        super(ArrowConstants.makeGSON(), "modes");
    }

    protected void apply(Map<class_2960, JsonElement> object, class_3300 resourceManager, class_3695 profilerFiller) {
        LOGGER.info("Loading OneBlock Apex Modes");
        // Clearing first lets a reload drop modes whose files are gone rather than keep stale
        // entries.
        OneBlockApexAPI.instance().getModeRegistry().clearModes();
        for(Map.Entry<class_2960, JsonElement> entry : object.entrySet()) {
            class_2960 id = entry.getKey();
            JsonElement jsonElement = entry.getValue();
            try {
                // resultOrPartial logs the codec error together with the file id and still yields
                // a partial value when one was decoded, so a file with some bad fields may still
                // register a mode.
                OBAMode.CODEC
                        .parse(JsonOps.INSTANCE, jsonElement)
                        .resultOrPartial(error -> LOGGER.error("Failed to parse Mode file '{}': {}", id, error))
                        .ifPresent(mode -> {
                            LOGGER.info("Successfully loaded mode {}", id.toString());
                            OneBlockApexAPI.instance().getModeRegistry().registerMode(id, mode);
                        });
            } catch (Exception e) {
                // Catching per entry keeps one failing file from stopping the rest.
                LOGGER.error("Failed to load OneBlock Apex Mode File: {}", id, e);
            }
        }
        // Built-in modes are looked up after all others have been added
        BuiltInModes.init();
        // Logged even if some files failed.
        LOGGER.info("Successfully loaded OneBlock Apex Modes");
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
