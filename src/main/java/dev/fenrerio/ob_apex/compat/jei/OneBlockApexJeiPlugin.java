/*
 * JEI plugin, found through the @JeiPlugin annotation, that adds one recipe category listing
 * stages and one listing modes. The categories are built in registerCategories, the menu item is
 * linked to both as a catalyst, and the recipes are copied from the stage and mode maps held by
 * OBAClientEventRegistry. The runtime and both category instances are kept in public static fields
 * so that OBAModeCategory's click handler can open the stage view. Those fields stay null until
 * JEI calls the matching hooks.
 */
package dev.fenrerio.ob_apex.compat.jei;

import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;
import dev.fenrerio.ob_apex.compat.jei.categories.OBAModeCategory;
import dev.fenrerio.ob_apex.compat.jei.categories.OBAStageCategory;
import dev.fenrerio.ob_apex.compat.jei.libs.OBAJeiTypes;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.registries.OBAItemRegistry;

import java.util.ArrayList;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class OneBlockApexJeiPlugin implements IModPlugin {

    /**
     * Null until onRuntimeAvailable runs, so every reader must check it before use.
     */
    public static IJeiRuntime RUNTIME;
    public static OBAStageCategory STAGE_CATEGORY;
    public static OBAModeCategory MODE_CATEGORY;

    @Override
    public @NotNull class_2960 getPluginUid() {
        return OBAConstants.of("jei_plugin");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        RUNTIME = jeiRuntime;

    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        //Stages and modes
        STAGE_CATEGORY = new OBAStageCategory(registration.getJeiHelpers().getGuiHelper());
        MODE_CATEGORY = new OBAModeCategory(registration.getJeiHelpers().getGuiHelper());
        registration.addRecipeCategories(STAGE_CATEGORY);
        registration.addRecipeCategories(MODE_CATEGORY);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        //Menu Item
        registration.addRecipeCatalyst(OBAItemRegistry.MENU_ITEM.get(),  OBAJeiTypes.MODE_TYPE);
        registration.addRecipeCatalyst(OBAItemRegistry.MENU_ITEM.get(),  OBAJeiTypes.STAGE_TYPE);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Copies the map values into new lists; only entries present in OBAClientEventRegistry at
        // the moment of this call are registered.
        registration.addRecipes(OBAJeiTypes.STAGE_TYPE, new ArrayList<>(OBAClientEventRegistry.getStages().values()));
        registration.addRecipes(OBAJeiTypes.MODE_TYPE, new ArrayList<>(OBAClientEventRegistry.getModes().values()));
    }
}
