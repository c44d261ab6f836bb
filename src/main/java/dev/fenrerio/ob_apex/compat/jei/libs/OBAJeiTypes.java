/*
 * Defines two JEI recipe types under the mod's id, "mode" for OBMode and "stage" for OBStage, so
 * category and recipe registration share the same keys.
 */
package dev.fenrerio.ob_apex.compat.jei.libs;

import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import mezz.jei.api.recipe.RecipeType;

public class OBAJeiTypes {

    public static final RecipeType<OBMode> MODE_TYPE = RecipeType.create(OBAConstants.MODID, "mode", OBMode.class);
    public static final RecipeType<OBStage> STAGE_TYPE = RecipeType.create(OBAConstants.MODID, "stage", OBStage.class);

}
