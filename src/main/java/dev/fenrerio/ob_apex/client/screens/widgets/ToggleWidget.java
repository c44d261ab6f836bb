/*
 * On-off button that flips a boolean on each press, swaps its label between the two given texts,
 * and then passes the new state to an optional callback set through setOnClick. The label matches
 * value from the start because the constructor picks the initial text from defaultValue, and each
 * press updates both together.
 */
package dev.fenrerio.ob_apex.client.screens.widgets;

import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4264;
import net.minecraft.class_6382;

public class ToggleWidget extends class_4264 {
    private boolean value;

    private final class_2561 enabledText;
    private final class_2561 disabledText;
    private Consumer<Boolean> onClick = null;


    public ToggleWidget(int x, int y, int width, int height, boolean defaultValue, class_2561 enabledComponent, class_2561 disabledComponent) {
        super(x, y, width, height, defaultValue ? enabledComponent : disabledComponent);
        value = defaultValue;
        this.enabledText = enabledComponent;
        this.disabledText = disabledComponent;
    }

    public ToggleWidget(int x, int y, int width, int height, boolean defaultValue) {
        // Falls back to translated enabled and disabled labels, styled with class_124.field_1060
        // and class_124.field_1061.
        this(x, y, width, height, defaultValue,
                class_2561.method_43471("gui.oneblock.button.enabled").method_27692(class_124.field_1060),
                class_2561.method_43471("gui.oneblock.button.disabled").method_27692(class_124.field_1061)
        );
    }

    @Override
    public void method_25306() {
        this.value = !this.value;
        // The label is updated before the callback runs, so a callback that reads the widget
        // already sees the new text.
        this.method_25355(this.getToggleMessage());

        if (onClick != null) {
            onClick.accept(value);
        }
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
        //do nothing
    }

    private class_2561 getToggleMessage(){
        return getToggleMessage(value);
    }
    private class_2561 getToggleMessage(boolean v) {
        return v ? enabledText : disabledText;
    }

    /**
     * Replaces any earlier callback, and returns this so the call can be chained after the
     * constructor.
     */
    public ToggleWidget setOnClick(Consumer<Boolean> onClick) {
        this.onClick = onClick;
        return this;
    }
}
