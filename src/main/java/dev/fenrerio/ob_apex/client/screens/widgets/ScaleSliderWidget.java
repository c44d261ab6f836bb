/*
 * Slider that keeps its position as a fraction of the min..max range and maps it back to a real
 * value for both its label and the onChange callback.
 */
package dev.fenrerio.ob_apex.client.screens.widgets;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_357;

public class ScaleSliderWidget extends class_357 {
    private final float minValue;
    private final float maxValue;
    private final Consumer<Float> onChange;

    public ScaleSliderWidget(int x, int y, int width, int height, float currentValue, float min, float max, Consumer<Float> onChange) {
        // Current 1.25 in the range 0.5..2 starts at fraction 0.5; equal min and max would make
        // this float division give NaN.
        super(x, y, width, height, class_2561.method_43473(), (currentValue - min) / (max - min));
        this.minValue = min;
        this.maxValue = max;
        this.onChange = onChange;
        // Sets the label here, after min and max are assigned, because super was given empty text.
        this.method_25346();
    }

    @Override
    protected void method_25346() {
        float actualValue = getActualValue();
        this.method_25355(class_2561.method_43469("gui.oneblock.settings.label.scale_value", String.format("%.2f", actualValue)));
    }

    @Override
    protected void method_25344() {
        if (onChange != null) {
            onChange.accept(getActualValue());
        }
    }

    public float getActualValue() {
        // Reverses the constructor's mapping, so fraction 0.5 in the range 0.5..2 gives back 1.25.
        return minValue + (float) this.field_22753 * (maxValue - minValue);
    }
}
