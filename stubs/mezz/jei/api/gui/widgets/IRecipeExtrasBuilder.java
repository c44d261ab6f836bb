// Stand-in for JEI's IRecipeExtrasBuilder.
package mezz.jei.api.gui.widgets;

import java.util.List;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.inputs.IJeiInputHandler;

public interface IRecipeExtrasBuilder {
    IRecipeSlotsView getRecipeSlots();

    IScrollGridWidget addScrollGridWidget(List<IRecipeSlotView> slots, int columns, int visibleRows);

    void addInputHandler(IJeiInputHandler handler);
}
