// Stand-in for JEI's IRecipesGui (the recipe screen).
package mezz.jei.api.runtime;

import java.util.List;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipesGui {
    <T> void showRecipes(IRecipeCategory<T> category, List<T> recipes, List<IFocus<?>> focuses);
}
