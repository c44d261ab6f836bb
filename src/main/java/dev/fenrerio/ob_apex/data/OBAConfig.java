/*
 * Holds the island size and gap settings and stores them as JSON through a codec in the platform
 * config folder. load encodes a default instance, hands it with the config file name to
 * loadFromJson, then decodes the returned JSON, falling back to a fresh default (128 and 64) when
 * decoding fails; save encodes the current fields and writes them to the same file.
 */
package dev.fenrerio.ob_apex.data;

import com.google.gson.JsonElement;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.architectury.platform.Platform;
import dev.fenrerio.arrowlib.libs.ArrowJsonUtils;
import dev.fenrerio.ob_apex.api.data.OBConfig;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import java.io.File;

public class OBAConfig implements OBConfig {

    private static final File CONFIG_DIR = Platform.getConfigFolder().toFile();

    /**
     * Both keys are required, so if either is missing the whole decode fails and load returns
     * defaults for both.
     */
    private static final Codec<OBAConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("island_size").forGetter(OBAConfig::getIslandSize),
            Codec.INT.fieldOf("island_gap").forGetter(OBAConfig::getIslandGap)
    ).apply(instance, (islandSize, islandGap) -> {
        var config = new OBAConfig();
        config.islandSize = islandSize;
        config.islandGap = islandGap;
        return config;
    }));

    public int islandSize = 128;
    public int islandGap = 64;

    @Override
    public int getIslandSize() {
        return islandSize;
    }

    @Override
    public int getIslandGap() {
        return islandGap;
    }

    @Override
    public void save() {
        // getOrThrow throws instead of writing when encoding fails.
        JsonElement json = CODEC.encodeStart(JsonOps.INSTANCE, this).getOrThrow();
        ArrowJsonUtils.saveToJson(CONFIG_DIR, OBAConstants.CONFIG_FILE, json);
    }

    public static OBConfig load() {
        JsonElement defaultConfig = CODEC.encodeStart(JsonOps.INSTANCE, new OBAConfig()).getOrThrow();
        JsonElement json = ArrowJsonUtils.loadFromJson(CONFIG_DIR, OBAConstants.CONFIG_FILE, defaultConfig);
        return CODEC.decode(JsonOps.INSTANCE, json)
                .result()
                .map(Pair::getFirst)
                .orElseGet(() -> {
                    System.err.println("Failed to parse ob_apex.json config! Falling back to defaults.");
                    return new OBAConfig();
                });
    }

}
