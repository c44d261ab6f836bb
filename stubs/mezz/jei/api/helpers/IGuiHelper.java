// Stand-in for JEI's IGuiHelper.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public interface IGuiHelper {
    IDrawableBuilder drawableBuilder(class_2960 texture, int u, int v, int width, int height);

    IDrawable createDrawableItemStack(class_1799 stack);

    IDrawable getSlotDrawable();
}
