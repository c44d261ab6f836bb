/*
 * Holds static stage references looked up by id in the API's stage registry. Each field reads null
 * until init() assigns it, and it takes whatever the registry returns at that moment.
 */
package dev.fenrerio.ob_apex.libs;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.stages.OBStage;

public class BuiltInStages {

    public static OBStage STAGE_ONE;
    public static OBStage OVERWORLD;
    public static OBStage CAVES;
    public static OBStage DeepDark;
    public static OBStage NETHER;
    public static OBStage END;

    public static void init() {
        System.out.println("Loading Built In Stages...");

        STAGE_ONE = get("stage_one");
    }

    private static OBStage get(String id) {
        return OneBlockApexAPI.instance().getStageRegistry().getStage(OBAConstants.of(id));
    }
}
