/*
 * Looks up the built-in "normal" mode in the API's mode registry when init runs and keeps it in a
 * static field for later lookups.
 */
package dev.fenrerio.ob_apex.libs;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.modes.OBMode;

public class BuiltInModes {
    public static OBMode NORMAL;

    public static void init() {
        System.out.println("Loading Built In Modes...");
        NORMAL = get("normal");
    }


    private static OBMode get(String id) {
        return OneBlockApexAPI.instance().getModeRegistry().get(OBAConstants.of(id));
    }
}
