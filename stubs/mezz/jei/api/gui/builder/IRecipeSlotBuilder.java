// Stand-in for JEI's IRecipeSlotBuilder.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemLike(class_1935 item);

    IRecipeSlotBuilder addItemStack(class_1799 stack);

    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback callback);
}
