/*
 * Holds the mod id and data names and builds class_2960 values from MODID and a given path.
 * CONFIG_FILE resolves to ob_apex.json and CLIENT_CONFIG_FILE to ob_apex_client.json.
 */
package dev.fenrerio.ob_apex.libs;

import net.minecraft.class_2960;

public final class OBAConstants {
    public static final String MODID = "ob_apex";
    public static final String DATA_NAME = "oneblock_apex_data";
    public static final String MANAGER_NBT_TAG = "manager_data";

    public static final String CONFIG_FILE = MODID + ".json";
    public static final String CLIENT_CONFIG_FILE = MODID + "_client" + ".json";

    public static class_2960 of(String string) {
        return class_2960.method_60655(MODID, string);
    }
}
