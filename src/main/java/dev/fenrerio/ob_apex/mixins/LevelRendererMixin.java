/*
 * Client render hook that draws a highlight around the local player's one-block each frame, just
 * before the level renderer's method_22989 call. The position and colour come from the
 * ClientBlockCache the server sends whenever the block changes.
 */
package dev.fenrerio.ob_apex.mixins;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;
import dev.fenrerio.ob_apex.client.render.OBHighlightRenderer;
import dev.fenrerio.ob_apex.network.packets.ClientBlockCache;

import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererMixin {

    @Inject(method = "method_22710(Lnet/minecraft/class_9779;ZLnet/minecraft/class_4184;Lnet/minecraft/class_757;Lnet/minecraft/class_765;Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_761;method_22989(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;Lnet/minecraft/class_4184;)V"))
    private void ob_apex$renderLevel(
            class_9779 deltaTracker, boolean renderOutline, class_4184 camera, class_757 gameRenderer,
            class_765 lightTexture, Matrix4f projectionMatrix, Matrix4f frustumMatrix, CallbackInfo ci
            ) {
        class_310 mc = class_310.method_1551();
        // With no player or level loaded, as on the title screen, there is nothing to draw.
        if(mc.field_1724 == null || mc.field_1687 == null) return;

        // A fresh pose stack is built each frame rather than one being taken from the render pass.
        class_4587 poseStack = new class_4587();
        ClientBlockCache cache = OBAClientEventRegistry.getCache(mc.field_1724.method_5667());
        // The cache is keyed by the local player's UUID and stays null until the server has sent a
        // ClientBlockCache, so a player without an island draws nothing.
        if(cache == null) return;
        OBBlockData data = cache.data();
        OBHighlightRenderer.render(data.getPos(), data.getColor(), poseStack);

    }
}
