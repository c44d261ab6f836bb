/*
 * Draws a status panel at the top center of the HUD with the current stage name, a progress bar
 * and a "current / target" count, using the cached one-block data for the local player. render
 * returns early when the HUD is hidden, a screen is open, or there is no player or cache entry. It
 * calls renderStatus only when the status option is on. renderStatus scales the whole panel about
 * its top-center anchor by the configured scale.
 */
package dev.fenrerio.ob_apex.client.render;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.client.ClientConfig;
import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;
import dev.fenrerio.ob_apex.network.packets.ClientBlockCache;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class OBStatusHud {

    public static void render(class_332 graphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        ClientConfig config = ClientConfig.getInstance();

        if(mc.field_1690.field_1842 || mc.field_1755 != null || player == null) return;//only render if the HUD is not hidden, no gui screen is open, and player is not null

        ClientBlockCache cachedData = OBAClientEventRegistry.getCache(player.method_5667());
        if(cachedData == null) return;

        OBBlockData data = cachedData.data();

        if(config.getShowOneBlockStatus()) {
            OBStatusHud.renderStatus(graphics, mc.field_1772, data);
        }
    }

    private static void displayNotification(class_332 graphics, class_327 font, OBBlockData data) {

    }

    private static void renderStatus(class_332 graphics, class_327 font, OBBlockData data) {
        ClientConfig config = ClientConfig.getInstance();
        int screenWidth = graphics.method_51421();

        int centerX = screenWidth / 2;
        int startY = 5;

        int barWidth = 160;
        int barHeight = 12;

        // Example on a 400-wide screen: centerX 200, so the bar spans x 120 to 280 and the
        // background spans x 116 to 284.
        int barLeft = centerX - (barWidth / 2);

        // The bar sits 14 below the stage name at y 5, so it covers y 19 to 31 and the background
        // covers y 1 to 35.
        int barTop = startY + 14;

        int bgLeft = barLeft - 4;
        int bgRight = barLeft + barWidth + 4;
        int bgTop = startY - 4;
        int bgBottom = barTop + barHeight + 4;

        int current = data.getStageProgress();
        int target = data.getStageTarget();
        // The ratio is clamped to 1 so progress past the target never overdraws the bar, and a
        // target of zero or less gives an empty bar with no division. For example, 30 / 120 gives
        // 0.25, which fills 40 of the 160 pixels.
        float progress = target > 0 ? Math.min(1.0f, (float) current / target) : 0f;

        int filledWidth = (int) (barWidth * progress);

        float scale = config.getOneBlockStatusScale();
        class_4587 poseStack = graphics.method_51448();
        poseStack.method_22903();

        // Translating to the anchor, scaling, and translating back scales about (centerX, 5). At
        // scale 2, x 280 maps to 200 + 80 * 2 = 360.
        poseStack.method_46416(centerX, startY, 0);
        poseStack.method_22905(scale, scale, 1);
        poseStack.method_46416(-centerX, -startY, 0);

        graphics.method_25294(bgLeft, bgTop, bgRight, bgBottom, 0x80000000);

        OBStage stage = data.getStage();
        if(stage != null) {
            class_2561 stageText = class_2561.method_43470(stage.getName());
            graphics.method_27534(font, stageText, centerX, startY, 0xFFFFFF);
        }

        int barBgColor = 0xFF333333;
        // Forcing the alpha byte makes the fill opaque even when the stored color has none, so
        // 0x00FF00 becomes 0xFF00FF00.
        int barFillColor = data.getColor() | 0xFF000000;

        graphics.method_25294(barLeft, barTop, barLeft + barWidth, barTop + barHeight, barBgColor);

        if(filledWidth > 0) {
            graphics.method_25294(barLeft, barTop, barLeft + filledWidth, barTop + barHeight, barFillColor);
        }

        String count = current + " / " + target;
        graphics.method_25300(font, count, centerX, barTop + 2, 0xFFFFFF);

        // Restores the transform pushed above so the rest of the HUD is not scaled.
        poseStack.method_22909();
    }

}
