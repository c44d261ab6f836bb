/*
 * Draws a slightly enlarged outline around the unit cube at a block position in a given color, but
 * only when the client config enables outlines and a player and world are loaded. The pose stack
 * is pushed and translated to the block's camera-relative offset, the box is drawn into the lines
 * buffer, and the stack is popped. That buffer's render type is then drawn right away.
 */
package dev.fenrerio.ob_apex.client.render;

import dev.fenrerio.arrowlib.libs.ArrowColorUtils;
import dev.fenrerio.ob_apex.client.ClientConfig;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_761;

public class OBHighlightRenderer {


    public static void render(class_2338 targetPos, int color, class_4587 poseStack) {
        if (!ClientConfig.getInstance().getShowOneBlockOutline()) return;//if config setting is disabled then just stop

        class_310 mc = class_310.method_1551();

        if (mc.field_1724 == null || mc.field_1687 == null || targetPos == null) return;

        float[] rgb = ArrowColorUtils.argbToFloatRGB(color);

        // Subtracting the camera position gives a camera-relative offset; for example, block x 10
        // with camera x 9.5 translates by 0.5.
        class_243 camPos = mc.field_1773.method_19418().method_19326();

        poseStack.method_22903();
        poseStack.method_22904(
                targetPos.method_10263() - camPos.field_1352,
                targetPos.method_10264() - camPos.field_1351,
                targetPos.method_10260() - camPos.field_1350
        );

        // Slightly expand to avoid z-fighting
        class_238 box = new class_238(0, 0, 0, 1, 1, 1).method_1014(0.002);

        class_4597.class_4598 buffer = mc.method_22940().method_23000();
        class_4588 consumer = buffer.getBuffer(class_1921.method_23594());

        // The line alpha is fixed at 0.85, and only the RGB parts of color are used.
        class_761.method_22982(
                poseStack,
                consumer,
                box,
                rgb[0], rgb[1], rgb[2],
                0.85f
        );

        // The pop must match the push above, or later rendering that shares this stack would keep
        // the block offset.
        poseStack.method_22909();

        buffer.method_22994(class_1921.method_23594());
    }
}
