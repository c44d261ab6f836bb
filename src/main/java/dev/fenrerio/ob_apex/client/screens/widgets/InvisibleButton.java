/*
 * Keeps the base button's press callback but overrides its draw method with an empty body, leaving
 * an invisible clickable rectangle with an empty label.
 */
package dev.fenrerio.ob_apex.client.screens.widgets;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class InvisibleButton extends class_4185 {

    public InvisibleButton(int x, int y, int width, int height, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43473(), onPress, field_40754);
    }

    @Override
    protected void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Do nothing
    }
}
