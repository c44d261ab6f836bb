/*
 * Screen that shows one-block actions as a centered column of buttons with a wide close button
 * below them, and draws its title in the color passed in. The constructor maps translation keys to
 * click actions. Teleport and reward claims send an IslandActionPayload to the server, while color
 * and settings open further screens. method_25426 spaces the mapped buttons evenly between the
 * header and the bottom. Because buttonMap is a HashMap, the button order follows hash iteration
 * order, not the order of the put calls.
 */
package dev.fenrerio.ob_apex.client.screens;

import dev.architectury.networking.NetworkManager;
import dev.fenrerio.arrowlib.client.screens.ColorPickerScreen;
import dev.fenrerio.ob_apex.client.libs.OBAClientUtils;
import dev.fenrerio.ob_apex.data.IslandAction;
import dev.fenrerio.ob_apex.network.packets.IslandActionPayload;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class OneBlockManagementScreen extends class_437 {

    private final int buttonWidth = 200;
    private final int buttonHeight = 20;
    private final int padding = 20;
    private final int color;
    private int headerHeight;
    private int buttonPadding;

    private int centerX, centerY;

    private final Map<String, class_4185.class_4241> buttonMap = new HashMap<>();


    public OneBlockManagementScreen(int color) {
        super(class_2561.method_43471("gui.oneblock.management.title"));
        this.color = color;
        buttonMap.put("gui.oneblock.button.tp", button -> NetworkManager.sendToServer(new IslandActionPayload(IslandAction.Teleport)));
        buttonMap.put("gui.oneblock.button.rewards", button -> NetworkManager.sendToServer(new IslandActionPayload(IslandAction.ClaimRewards)));
        buttonMap.put("gui.oneblock.button.color", button -> {
            assert field_22787 != null;
            // The picker starts from this screen's color, and the chosen integer is sent in
            // decimal form, for example 16711680, inside a ChangeColor payload.
            field_22787.method_1507(new ColorPickerScreen(null, color, false, integer -> NetworkManager.sendToServer(new IslandActionPayload(IslandAction.ChangeColor, String.valueOf(integer)))));
        });
        buttonMap.put("gui.oneblock.button.settings", button -> {
            assert field_22787 != null;
            field_22787.method_1507(new OneBlockSettingsScreen());
        });
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        centerX = this.field_22789 / 2;
        centerY = this.field_22790 / 2;

        // The header reserves 60 pixels, and contentOffset doubles it to reserve the same height
        // at the bottom for the close button area.
        headerHeight = 3 * 20;
        int contentOffset = headerHeight * 2;

        int buttons = buttonMap.size();
        if(buttons > 1) {
            // Spreads the leftover height over the gaps between buttons. Example with height 240
            // and 4 buttons: (240 - 120 - 80) / 3 = 13, so getY puts the buttons at y 60, 93, 126
            // and 159.
            buttonPadding = (this.field_22790 - contentOffset - ((buttons * buttonHeight))) / (buttons - 1);
            int i = 0;
            for(Map.Entry<String, class_4185.class_4241> entry : buttonMap.entrySet()) {
                addButtonWidget(entry.getKey(), i, entry.getValue());
                i++;
            }
        } else if(buttons == 1) {
            Map.Entry<String, class_4185.class_4241> entry = buttonMap.entrySet().iterator().next();

            addButtonWidget(entry.getKey(), 0, entry.getValue());
        }

        // The close button is 300 wide and centered (centerX - 150), with its bottom edge 20 above
        // the screen bottom.
        method_37063(OBAClientUtils.createButton("gui.oneblock.button.close", button -> method_25419(), centerX - 150, this.field_22790 - padding - buttonHeight, buttonWidth + 100, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float particleTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, particleTick);
        guiGraphics.method_27534(this.field_22793, this.field_22785, centerX, padding, color);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing while this screen is open.
        return false;
    }

    private void addButtonWidget(String translationString, int buttonIndex, class_4185.class_4241 action) {
        method_37063(OBAClientUtils.createButton(translationString, action, centerX - buttonWidth / 2, getY(buttonIndex), buttonWidth, buttonHeight).method_46431());
    }

    /**
     * The row pitch is the button height plus the computed spacing, measured from the bottom of
     * the header.
     */
    private int getY(int buttonIndex) {
        return headerHeight + buttonIndex * (buttonHeight + buttonPadding);
    }
}
