/*
 * Slider on class_357 that paints one color channel's gradient down its rows, with 0 at the top
 * row, and turns clicks and drags into a value from 0 to 1. Each render reads the current color
 * from colorSupplier; each click or drag stores the clamped value in field_22753 and passes it to
 * onChange.
 */
package dev.fenrerio.ob_apex.client.screens.widgets;

import dev.fenrerio.arrowlib.libs.ArrowColorUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;

public class VerticalColorSlider extends class_357 {
    private final int channel;
    private final Supplier<Integer> currentColorSupplier;
    private final Consumer<Double> onValueChange;

    public VerticalColorSlider(int x, int y, int width, int height, int channel, double initialValue, Supplier<Integer> colorSupplier, Consumer<Double> onChange) {
        super(x, y, width, height, class_2561.method_43473(), initialValue);
        this.channel = channel;
        this.currentColorSupplier = colorSupplier;
        this.onValueChange = onChange;
    }

    @Override
    protected void method_25346() {

    }

    @Override
    protected void method_25344() {
        // onChange may be null; the value is still stored.
        if (onValueChange != null) {
            onValueChange.accept(this.field_22753);
        }
    }

    @Override
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {

        int curColor = this.currentColorSupplier.get();

        // Render Background/Border
        guiGraphics.method_25294(method_46426() - 1, method_46427() - 1, method_46426() + field_22758 + 1, method_46427() + field_22759 + 1, 0xFF000000);

        // Render Slider Slices
        for (int i = 0; i < field_22759; i++) {
            // With 50 rows, row 0 gets 0, row 25 gets 130 and row 49 gets 255.
            float ratio = i / (float)(field_22759 - 1);
            int val = (int)(ratio * 255);
            int sliceColor = ArrowColorUtils.setChannel(curColor, channel, val);
            guiGraphics.method_25294(method_46426(), method_46427() + i, method_46426() + field_22758, method_46427() + i + 1, sliceColor);
        }

        // Render Handle
        int handleY = method_46427() + (int)(field_22753 * (field_22759 - 4));
        // Offsetting by field_22759 - 4 keeps the 4-pixel handle inside at value 1.0; the white
        // bar overhangs 2 pixels on each side, the black inner bar 1.
        guiGraphics.method_25294(method_46426() - 2, handleY, method_46426() + field_22758 + 2, handleY + 4, 0xFFFFFFFF);
        guiGraphics.method_25294(method_46426() - 1, handleY + 1, method_46426() + field_22758 + 1, handleY + 3, 0xFF000000);

    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Only mouseY matters, for clicks and drags alike, and it is the absolute position, not a
        // drag delta.
        setValueFromMouse(mouseY);
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseY);
    }

    private void setValueFromMouse(double mouseY) {
        // Example: origin 20, field_22759 50, mouse 45 gives 0.5; mouse 5 gives -0.3, clamped to
        // 0.
        double clamp = (mouseY - method_46427()) / field_22759;
        this.field_22753 = Math.max(0, Math.min(1, clamp));
        method_25344();
    }
}
