package dev.fenrerio.ob_apex.mixins;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.managers.OBAManager;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5328;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes scooping fluid from the player's one block with an empty bucket count as breaking it.
 */
@Mixin(class_1755.class)
public class BucketItemMixin {

    /**
     * Runs just before vanilla takes the fluid, while it is still there to be read; setting a
     * return value cancels the rest of the vanilla method.
     */
    @Inject(method = "method_7836(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1271;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2263;method_9700(Lnet/minecraft/class_1657;Lnet/minecraft/class_1936;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)Lnet/minecraft/class_1799;"), cancellable = true)
    private void ob_apex$onBucketPickupFluid(class_1937 level, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
        // Only process on server
        if (level.field_9236 || !(player instanceof class_3222 serverPlayer)) return;
        // The cast through Object is needed because the mixin class is not a bucket subtype at
        // compile time.
        class_1755 bucket = (class_1755) (Object) this;
        // Check if this is an empty bucket (picking up fluids)
        if (bucket.arch$getFluid() != class_3612.field_15906) return;
        // Raytrace to find what block the player is looking at
        class_3959 context = ob_apex$getClipContext(player);
        class_3965 hitResult = level.method_17742(context);

        if (hitResult.method_17783() != class_239.class_240.field_1332) return;
        class_2338 targetPos = hitResult.method_17777();

        // Check if this is the OneBlock
        OBBlockData data = OBAManager.getBlockData(serverPlayer);
        // Only the island resolved for this player, their own or their team owner's, is handled.
        if (data == null || !data.getPos().equals(targetPos)) return;

        // Get the block state at that position
        class_2680 state = level.method_8320(targetPos);
        if (!(state.method_26204() instanceof class_2263 pickup)) return;

        // Create the filled bucket from the fluid
        class_1799 heldItem = player.method_5998(hand);
        class_1799 filledBucket = pickup.method_9700(player, level, targetPos, state);
        // An empty stack means no fluid was taken, so vanilla handling carries on.
        if (filledBucket.method_7960()) return;

        // Transform the held bucket into the filled one
        class_1799 finalResult = class_5328.method_30012(heldItem, player, filledBucket);

        // Now break the OneBlock
        OBAManager.handleBlockBreak(serverPlayer, data);

        cir.setReturnValue(class_1271.method_22428(finalResult));
    }

    @Unique
    private static @NotNull class_3959 ob_apex$getClipContext(class_1657 player) {
        // The ray runs from the eyes along the look vector for the reach distance; with reach 4.5
        // looking straight down it ends 4.5 blocks below the eyes.
        double reachDistance = player.method_55754();
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5631(player.method_36455(), player.method_36454());
        class_243 reachEnd = eyePos.method_1031(lookVec.field_1352 * reachDistance, lookVec.field_1351 * reachDistance, lookVec.field_1350 * reachDistance);

        return new class_3959(eyePos, reachEnd, class_3959.class_3960.field_17559, class_3959.class_242.field_1345, player);
    }
}
