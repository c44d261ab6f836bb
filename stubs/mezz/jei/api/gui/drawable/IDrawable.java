// Stand-in for JEI's IDrawable.
package mezz.jei.api.gui.drawable;

import net.minecraft.class_332;

public interface IDrawable {
    void draw(class_332 graphics, int x, int y);
}
