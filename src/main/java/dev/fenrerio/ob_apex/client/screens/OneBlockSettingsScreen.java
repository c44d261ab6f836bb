/*
 * Two-column settings screen in which each row pairs a text label on the left with a control on
 * the right. The control is bound to a ClientConfig setter through a method reference, so changes
 * go straight to the shared config. Three toggles switch the outline, the status panel and
 * notifications, and a slider sets the status panel scale between 0 and 3. A close button sits at
 * the bottom, and the title is drawn at the top center.
 */
package dev.fenrerio.ob_apex.client.screens;

import dev.fenrerio.arrowlib.libs.ArrowGuiUtils;
import dev.fenrerio.ob_apex.client.ClientConfig;
import dev.fenrerio.ob_apex.client.screens.widgets.ScaleSliderWidget;
import dev.fenrerio.ob_apex.client.screens.widgets.ToggleWidget;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7842;

public class OneBlockSettingsScreen extends class_437 {

    private final ClientConfig config = ClientConfig.getInstance();
    private final int padding = 10;
    private final int optionHeight = 20;

    private int centerX, centerY;

    public OneBlockSettingsScreen() {
        super(class_2561.method_43471("gui.oneblock.settings.title"));
    }

    @Override
    protected void method_25426() {
        centerX = this.field_22789 / 2;
        centerY = this.field_22790 / 2;

        int leftX1 = padding;
        int leftX2 = centerX - padding;

        int rightX1 = centerX + padding;
        int rightX2 = this.field_22789 - padding;

        // Example on a 400-wide screen: the left column spans 10 to 190, so optionWidth is 180.
        // The right column starts at 210 and, with the same width, ends at 390.
        int optionWidth = leftX2 - leftX1;

        method_37063(new class_7842(leftX1, getY(0), optionWidth, optionHeight, class_2561.method_43471("gui.oneblock.settings.label.outline"), this.field_22793));
        method_37063(new ToggleWidget(rightX1, getY(0), optionWidth, optionHeight, config.getShowOneBlockOutline()).setOnClick(config::setShowOneBlockOutline));

        method_37063(new class_7842(leftX1, getY(1), optionWidth, optionHeight, class_2561.method_43471("gui.oneblock.settings.label.status"), this.field_22793));
        method_37063(new ToggleWidget(rightX1, getY(1), optionWidth, optionHeight, config.getShowOneBlockStatus()).setOnClick(config::setShowOneBlockStatus));

        method_37063(new class_7842(leftX1, getY(2), optionWidth, optionHeight, class_2561.method_43471("gui.oneblock.settings.label.notifications"), this.field_22793));
        method_37063(new ToggleWidget(rightX1, getY(2), optionWidth, optionHeight, config.getShowOneBlockNotifications()).setOnClick(config::setShowOneBlockNotifications));

        method_37063(new class_7842(leftX1, getY(3), optionWidth, optionHeight, class_2561.method_43471("gui.oneblock.settings.label.scale"), this.field_22793));
        // The slider starts at the current scale and is bounded to 0 through 3, the factor
        // OBStatusHud applies to its panel.
        method_37063(new ScaleSliderWidget(rightX1, getY(3), optionWidth, optionHeight, config.getOneBlockStatusScale(), 0.0f, 3.0f, config::setOneBlockStatusScale));

        // The close button matches the management screen's 300-wide centered button, with its
        // bottom edge 10 above the screen bottom.
        method_37063(ArrowGuiUtils.createButton("gui.oneblock.button.close", button -> method_25419(), centerX - 150, this.field_22790 - padding - optionHeight, 300, optionHeight).method_46431());

    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float particleTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, particleTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, centerX, padding, 0xFFFFFF);
    }

    /**
     * Rows sit 30 apart starting at y 30 (10 + 30 * option + 20), so the 20-high controls leave a
     * 10-pixel gap between rows, and the first row is 20 below the title at y 10.
     */
    private int getY(int option) {
        return padding + (3 * option * 10) + optionHeight;
    }
}
