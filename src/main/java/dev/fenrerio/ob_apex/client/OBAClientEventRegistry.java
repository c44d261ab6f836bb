/*
 * Wires the client side: it registers receivers for four server-to-client payloads, an entity
 * renderer and a HUD renderer, and keeps received data in static maps read through static getters.
 * Each receiver queues its work on the network context rather than doing it inside the receive
 * callback. The sync payload replaces modes, stages and results wholesale and, when the JEI
 * runtime is present, adds stages and modes to JEI as recipes. Until init has run no receivers
 * exist, so every map stays empty and every lookup returns null.
 */
package dev.fenrerio.ob_apex.client;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.fenrerio.arrowlib.libs.ArrowColorUtils;
import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.events.DiscoveredResultEvent;
import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.client.render.OBStatusHud;
import dev.fenrerio.ob_apex.client.screens.OneBlockManagementScreen;
import dev.fenrerio.ob_apex.client.toasts.OBAToast;
import dev.fenrerio.ob_apex.compat.jei.OneBlockApexJeiPlugin;
import dev.fenrerio.ob_apex.compat.jei.libs.OBAJeiTypes;
import dev.fenrerio.ob_apex.network.packets.ClientBlockCache;
import dev.fenrerio.ob_apex.network.packets.NotificationToastPayload;
import dev.fenrerio.ob_apex.network.packets.OpenGuiPayload;
import dev.fenrerio.ob_apex.network.packets.SyncOneBlockDataPayload;
import dev.fenrerio.ob_apex.registries.OBAEntityRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import mezz.jei.api.recipe.IRecipeManager;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_6344;

import org.jetbrains.annotations.Nullable;

public class OBAClientEventRegistry {
    /**
     * Keyed by the receiving player's UUID; a later cache for the same player replaces the earlier
     * one.
     */
    private static final Map<UUID, ClientBlockCache> CLIENT_BLOCK_CACHE = new HashMap<>();
    private static final Map<class_2960, OBMode> MODES = new HashMap<>();
    private static final Map<class_2960, OBStage> STAGES = new HashMap<>();
    private static final Map<class_2960, OBAResult> RESULTS = new HashMap<>();

    public static void init() {
        registerNetwork();
        registerRenderers();
        registerHUD();

        DiscoveredResultEvent.EVENT.register(OBAClientEventRegistry::onDiscoveredResult);
    }

    private static void onDiscoveredResult(class_3222 player, class_2960 resourceLocation) {
    }

    private static void registerNetwork() {
        // The payload's data string goes through ArrowColorUtils.parseHex and the result is given
        // to a new OneBlockManagementScreen, which the queued task passes to method_1507 on the
        // client instance.
        NetworkManager.registerReceiver(NetworkManager.s2c(), OpenGuiPayload.TYPE, OpenGuiPayload.CODEC, (payload, context) -> {
            context.queue(() -> class_310.method_1551().method_1507(new OneBlockManagementScreen(ArrowColorUtils.parseHex(payload.data()))));
        });
        NetworkManager.registerReceiver(NetworkManager.s2c(), ClientBlockCache.TYPE, ClientBlockCache.CODEC, (payload, context) -> {
            // Stored under the context player's UUID, so getCache returns the latest cache for
            // that player until another arrives.
            context.queue(() -> CLIENT_BLOCK_CACHE.put(context.getPlayer().method_5667(), payload));
        });
        NetworkManager.registerReceiver(NetworkManager.s2c(), NotificationToastPayload.TYPE, NotificationToastPayload.CODEC, (payload, context) -> {
            context.queue(() -> {
                // Checked as each toast arrives, so with notifications off later toasts are
                // dropped, not held back.
                if (!ClientConfig.getInstance().getShowOneBlockNotifications()) return;
                class_310 client = class_310.method_1551();
                client.method_1566().method_1999(new OBAToast(payload));
            });
        });
        NetworkManager.registerReceiver(NetworkManager.s2c(), SyncOneBlockDataPayload.TYPE, SyncOneBlockDataPayload.CODEC, (payload, context) -> {
            context.queue(() -> {
                System.out.println("Modes: " + payload.modes().size());
                System.out.println("Stages: " + payload.stages().size());
                System.out.println("Results: " + payload.results().size());
                // Each map is cleared before putAll so keys absent from the new payload disappear;
                // without this, entries from an earlier sync would linger.
                MODES.clear();
                MODES.putAll(payload.modes());
                STAGES.clear();
                STAGES.putAll(payload.stages());
                RESULTS.clear();
                RESULTS.putAll(payload.results());

                // When RUNTIME is null the sync still fills the maps but adds nothing to JEI; the
                // values are copied into new lists so later clears of the maps do not alter what
                // JEI was given.
                if(OneBlockApexJeiPlugin.RUNTIME != null) {
                    IRecipeManager recipeManager = OneBlockApexJeiPlugin.RUNTIME.getRecipeManager();
                    recipeManager.addRecipes(OBAJeiTypes.STAGE_TYPE, new ArrayList<>(STAGES.values()));
                    recipeManager.addRecipes(OBAJeiTypes.MODE_TYPE, new ArrayList<>(MODES.values()));
                }
            });
        });
    }

    private static void registerRenderers() {
        EntityRendererRegistry.register(OBAEntityRegistry.OBA_ENTITY, class_6344::new);
    }

    private static void registerHUD() {
        ClientGuiEvent.RENDER_HUD.register(OBStatusHud::render);
    }

    /**
     * Null when no cache has arrived for that UUID.
     */
    @Nullable
    public static ClientBlockCache getCache(UUID uuid) {
        return CLIENT_BLOCK_CACHE.get(uuid);
    }

    @Nullable
    public static OBMode getMode(class_2960 modeID) {
        return MODES.get(modeID);
    }

    @Nullable
    public static OBStage getStage(class_2960 stageID) {
        return STAGES.get(stageID);
    }

    @Nullable
    public static OBAResult getResult(class_2960 resultID) {
        return RESULTS.get(resultID);
    }

    /**
     * This getter and the two below return the live maps, not copies, so callers see each later
     * sync's replacement of their contents.
     */
    public static Map<class_2960, OBAResult> getResults() {
        return RESULTS;
    }

    public static Map<class_2960, OBMode> getModes() {
        return MODES;
    }

    public static Map<class_2960, OBStage> getStages() { return STAGES; }
}
