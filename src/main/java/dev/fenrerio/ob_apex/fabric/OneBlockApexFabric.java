/*
 * Runs the mod's shared setup, then registers three reload listeners, for stage, mode and result
 * data, with the helper for class_3264.field_14190. Each listener wraps one of the API's data
 * managers and adds only a Fabric identifier. OneBlockApex.init runs before
 * OneBlockApexAPI.instance() is read.
 */
package dev.fenrerio.ob_apex.fabric;

import dev.fenrerio.ob_apex.OneBlockApex;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_3695;

import org.jetbrains.annotations.NotNull;

public final class OneBlockApexFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        OneBlockApex.init();

        ResourceManagerHelper helper = ResourceManagerHelper.get(class_3264.field_14190);

        OneBlockApexAPI api = OneBlockApexAPI.instance();

        helper.registerReloadListener(makeListener(OBAConstants.of("stage_loader"), api.getStageDataManager()));
        helper.registerReloadListener(makeListener(OBAConstants.of("mode_loader"), api.getModeDataManager()));
        helper.registerReloadListener(makeListener(OBAConstants.of("result_loader"), api.getResultDataManager()));
    }

    /**
     * Wraps a plain class_3302 so it can be registered with ResourceManagerHelper, which takes
     * listeners that report an id through getFabricId. Every reload argument goes straight to the
     * delegate, and its future is returned unchanged.
     */
    private IdentifiableResourceReloadListener makeListener(class_2960 id, class_3302 delegate) {
        return new IdentifiableResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return id;
            }

            @Override
            public @NotNull CompletableFuture<Void> method_25931(class_3302.class_4045 preparationBarrier, class_3300 resourceManager, class_3695 profilerFiller, class_3695 profilerFiller2, Executor executor, Executor executor2) {
                return delegate.method_25931(preparationBarrier, resourceManager, profilerFiller, profilerFiller2, executor, executor2);
            }
        };
    }
}
