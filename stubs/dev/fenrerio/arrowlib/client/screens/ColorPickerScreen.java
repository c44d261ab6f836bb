// Stand-in for arrowlib's ColorPickerScreen: red, green and blue sliders and a Done button.
package dev.fenrerio.arrowlib.client.screens;

import java.util.function.Consumer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ColorPickerScreen extends class_437 {
    private static final String[] NAMES = {"Red", "Green", "Blue"};
    private final class_437 parent;
    private final Consumer<Integer> onPick;
    private final int[] rgb;

    public ColorPickerScreen(class_437 parent, int color, boolean flag, Consumer<Integer> onPick) {
        super(class_2561.method_43470("Pick a colour"));
        this.parent = parent;
        this.onPick = onPick;
        this.rgb = new int[]{color >> 16 & 255, color >> 8 & 255, color & 255};
    }

    @Override
    protected void method_25426() {
        int x = field_22789 / 2 - 75;
        for (int i = 0; i < 3; i++) method_37063(new ChannelSlider(x, 40 + 24 * i, i));
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> {
            onPick.accept(rgb[0] << 16 | rgb[1] << 8 | rgb[2]);
            class_310.method_1551().method_1507(parent);
        }).method_46434(x, 120, 150, 20).method_46431());
    }

    private class ChannelSlider extends class_357 {
        private final int channel;

        ChannelSlider(int x, int y, int channel) {
            super(x, y, 150, 20, class_2561.method_43473(), rgb[channel] / 255.0);
            this.channel = channel;
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470(NAMES[channel] + ": " + rgb[channel]));
        }

        @Override
        protected void method_25344() {
            rgb[channel] = (int) Math.round(field_22753 * 255);
        }
    }
}
