/*
 * Helpers that build buttons from a translation key and a click action, send a player's one-block
 * data to that player, and read the one-block color from the local client's cache. The two
 * createButton overloads return an unbuilt builder, so callers finish it with method_46431.
 * openOneBlockMenu takes a server-side player and feeds the client cache that getOneBlockColor
 * later reads.
 */
package dev.fenrerio.ob_apex.client.libs;

import dev.architectury.networking.NetworkManager;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.client.OBAClientEventRegistry;
import dev.fenrerio.ob_apex.managers.OBAManager;
import dev.fenrerio.ob_apex.network.packets.ClientBlockCache;
import dev.fenrerio.ob_apex.network.packets.OpenGuiPayload;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4185;

import org.jetbrains.annotations.NotNull;

public class OBAClientUtils {

    @NotNull
    public static class_4185.class_7840 createButton(String text, class_4185.class_4241 action) {
        return class_4185.method_46430(class_2561.method_43471(text), action);
    }

    @NotNull
    public static class_4185.class_7840 createButton(String text, class_4185.class_4241 action, int x, int y, int width, int height) {
        // Delegates to the two-argument overload, then applies position and size in a single call,
        // so both overloads label the button the same way.
        return createButton(text, action).method_46434(x, y, width, height);
    }

    /**
     * Creates the player's one-block data when none exists yet, so both payloads below always
     * carry data. The color is sent as a hex string.
     */
    public static void openOneBlockMenu(class_3222 player) {
        OBBlockData data = OBAManager.getBlockData(player);
        if (data == null) data = OBAManager.createOneBlock(player);
        NetworkManager.sendToPlayer(player, new OpenGuiPayload(Integer.toHexString(data.getColor())));
        NetworkManager.sendToPlayer(player, new ClientBlockCache(data));
    }

    public static int getOneBlockColor() {
        class_310 mc = class_310.method_1551();
        if(mc.field_1724 != null) {
            // The cache is keyed by the local player's id, so only this client's own entry is
            // looked up.
            ClientBlockCache cache = OBAClientEventRegistry.getCache(mc.field_1724.method_5667());
            if(cache != null) return cache.data().getColor();
        }
        // White is the fallback when there is no local player or no cached entry for it.
        return 0xFFFFFF;
    }
}
