// Stand-in for JEI's IRecipeSlotsView (the laid-out slots of a recipe view).
package mezz.jei.api.gui.ingredient;

import java.util.List;
import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlots(RecipeIngredientRole role);
}
