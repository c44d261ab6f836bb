/*
 * Slider on class_357 that paints one color channel's gradient across its columns and turns clicks
 * and drags into a value from 0 to 1. Each render reads the current color from colorSupplier; each
 * click or drag stores the clamped value in field_22753 and passes it to onChange.
 */
package dev.fenrerio.ob_apex.client.screens.widgets;

import dev.fenrerio.arrowlib.libs.ArrowColorUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;

public class HorizontalColorSlider extends class_357 {
    private final int channel;
    private final Supplier<Integer> currentColorSupplier;
    private final Consumer<Double> onValueChange;

    public HorizontalColorSlider(int x, int y, int width, int height, int channel, double initialValue, Supplier<Integer> colorSupplier, Consumer<Double> onChange) {
        super(x, y, width, height, class_2561.method_43473(), initialValue);
        this.channel = channel;
        this.currentColorSupplier = colorSupplier;
        this.onValueChange = onChange;
    }

    @Override protected void method_25346() {}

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
        for (int i = 0; i < field_22758; i++) {
            // With 100 columns, column 0 gets 0, column 50 gets 128 and column 99 gets 255.
            float ratio = i / (float)(field_22758 - 1);
            int val = (int)(ratio * 255);
            int sliceColor = ArrowColorUtils.setChannel(curColor, channel, val);
            guiGraphics.method_25294(method_46426() + i, method_46427(), method_46426() + i + 1, method_46427() + field_22759, sliceColor);
        }

        // Render Handle
        int handleX = method_46426() + (int)(field_22753 * (field_22758 - 4));
        // Offsetting by field_22758 - 4 keeps the 4-pixel handle inside at value 1.0; the white
        // bar overhangs 2 pixels above and below, the black inner bar 1.
        guiGraphics.method_25294(handleX, method_46427() - 2, handleX + 4, method_46427() + field_22759 + 2, 0xFFFFFFFF);
        guiGraphics.method_25294(handleX + 1, method_46427() - 1, handleX + 3, method_46427() + field_22759 + 1, 0xFF000000);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // Clicks and drags both use the absolute mouse position, not drag deltas.
        setValueFromMouse(mouseX);
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseX);
    }

    private void setValueFromMouse(double mouseX) {
        // Example: origin 10, field_22758 100, mouse 60 gives 0.5; mouse 200 gives 1.9, clamped to
        // 1.0.
        double clamp = (mouseX - method_46426()) / field_22758;
        this.field_22753 = Math.max(0.0, Math.min(1.0, clamp));
        method_25344();
    }
}
