// Stand-in for JEI's IJeiUserInput.
package mezz.jei.api.gui.inputs;

import net.minecraft.class_3675;

public interface IJeiUserInput {
    class_3675.class_306 getKey();

    boolean isSimulate();
}
