// Stand-in for JEI's IJeiInputHandler: reacts to input inside its area.
package mezz.jei.api.gui.inputs;

import net.minecraft.class_8030;

public interface IJeiInputHandler {
    class_8030 getArea();

    boolean handleInput(double mouseX, double mouseY, IJeiUserInput input);
}
