/*
 * Connects the server-side logic to Architectury events and to the one client-to-server packet.
 * init registers handlers for server start, player join, block break and place, command
 * registration and result discovery, then the IslandActionPayload receiver. The block handlers
 * find the island containing a position through OBAIslandGridUtils and stop the action for players
 * the island does not allow, and breaking an island's own block goes to OBAManager. On join a
 * player gets the menu item once, their island's block data and a full SyncOneBlockDataPayload of
 * modes, stages and results.
 */
package dev.fenrerio.ob_apex.registries;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.utils.value.IntValue;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.events.DiscoveredResultEvent;
import dev.fenrerio.ob_apex.data.IslandAction;
import dev.fenrerio.ob_apex.data.OBASavedData;
import dev.fenrerio.ob_apex.libs.OBAIslandGridUtils;
import dev.fenrerio.ob_apex.managers.OBAManager;
import dev.fenrerio.ob_apex.network.packets.ClientBlockCache;
import dev.fenrerio.ob_apex.network.packets.IslandActionPayload;
import dev.fenrerio.ob_apex.network.packets.NotificationToastPayload;
import dev.fenrerio.ob_apex.network.packets.SyncOneBlockDataPayload;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;

public class OBAEventRegistry {

    public static final Set<UUID> PROCESSING = new HashSet<>();

    public static void init() {
        LifecycleEvent.SERVER_STARTED.register(OBAEventRegistry::onServerStarted);
        PlayerEvent.PLAYER_JOIN.register(OBAEventRegistry::onPlayerJoin);
        BlockEvent.BREAK.register(OBAEventRegistry::onBlockBreak);
        BlockEvent.PLACE.register(OBAEventRegistry::onBlockPlace);
        CommandRegistrationEvent.EVENT.register(OBAEventRegistry::onRegisterCommands);
        DiscoveredResultEvent.EVENT.register(OBAEventRegistry::onDiscoverResult);

        registerNetwork();
    }

    /**
     * Sends a toast only when the result ID resolves and the player has block data, and otherwise
     * does nothing. The toast shows the translated title key, the result's name as literal text,
     * an icon stack of the result block's item and the player's island color.
     */
    private static void onDiscoverResult(class_3222 player, class_2960 id) {
        OBAResult result = OneBlockApexAPI.instance().getResultRegistry().getResult(id);
        OBBlockData data = OBAManager.getBlockData(player);
        if (result == null || data == null)
            return;

        NotificationToastPayload payload = new NotificationToastPayload(
                class_2561.method_43471("toast.oneblock.discovered_result.title"),
                class_2561.method_43470(result.name()),
                new class_1799(result.block().method_26204().method_8389()),
                data.getColor()
        );

        NetworkManager.sendToPlayer(player, payload);
    }

    private static void onRegisterCommands(CommandDispatcher<class_2168> dispatcher, class_7157 registry, class_2170.class_5364 selection) {
        OBACommandRegistry.init(dispatcher, registry, selection);
    }

    private static void registerNetwork() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), IslandActionPayload.TYPE, IslandActionPayload.CODEC, (payload, context) -> {
            // Handling goes through context.queue rather than running inside the receiver
            // callback, and senders that are not class_3222 players are ignored.
            context.queue(() -> {
                class_1657 player = context.getPlayer();
                if(player instanceof class_3222 serverPlayer) {
                    handleIslandAction(serverPlayer, payload);
                }
            });
        });
    }

    private static void handleIslandAction(class_3222 player, IslandActionPayload payload) {
        // A player with no island gets one here, so every action below has block data to work on.
        OBBlockData blockData = OBAManager.getBlockData(player);
        if(blockData == null) {
            blockData = OBAManager.createOneBlock(player);
        }

        IslandAction action = payload.action();
        String data = payload.data();

        class_1937 level = player.method_37908();
        MinecraftServer server = level.method_8503();

        // This check runs after the creation above, so a player may end up with a new island even
        // when the action itself is skipped.
        if(level.field_9236 || server == null)
            return;

        switch (action) {
            case Teleport -> {
                // action.parse turns the string into a position, and null sends the player to
                // their own island's spawn instead.
                Vector3d pos = action.parse(data);
                if(pos == null) {
                    class_2338 spawn = blockData.getSpawnPos();
                    pos = new Vector3d(spawn.method_10263(), spawn.method_10264(), spawn.method_10260());
                } else {
                    // Given coordinates must lie on an island that allows this player.
                    OBBlockData target = OBAIslandGridUtils.getIslandAt(new class_2338((int) pos.x, (int) pos.y, (int) pos.z));
                    // The island lookup casts each coordinate to int, so it truncates toward zero,
                    // e.g. (12.9, 64, -3.7) is looked up at (12, 64, -3).
                    if(target == null || !target.isAllowedPlayer(player)) return;
                }
                // Adds 0.5 to x and z, e.g. spawn (10, 65, -3) gives (10.5, 65, -2.5); the
                // destination is always server.method_30002(), with both rotation values 0.
                player.method_14251(server.method_30002(), pos.x+0.5, pos.y, pos.z+0.5, 0, 0);
            }
            case ChangeColor -> {
                try {
                    // Expects a decimal int. Text that is not a number only prints a stack trace
                    // and leaves the color as it was. On success, method_80 is called on the saved
                    // data and the updated block data is sent back to the client.
                    int newColor = Integer.parseInt(data);
                    blockData.setColor(newColor);
                    OBASavedData.get(server).method_80();
                    NetworkManager.sendToPlayer(player, new ClientBlockCache(blockData));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            case ClaimRewards -> {
            }
            case StartLoop -> {
            }
            // An action not listed above throws from inside the queued task.
            default -> throw new IllegalStateException("Unexpected value: " + payload.action());
        }
    }

    private static void onServerStarted(MinecraftServer server) {
        // The result is discarded; the call only obtains the saved data once at startup.
        OBASavedData.get(server);

        // 3x3 platform at the world origin
        for(int x = -1; x < 2; x++)
            for(int z = -1; z < 2; z++)
                server.method_30002().method_8652(new class_2338(x, 64, z), class_2246.field_9987.method_9564(), 3);

    }

    private static EventResult onBlockPlace(class_1937 level, class_2338 blockPos, class_2680 blockState, @Nullable class_1297 entity) {
        // Only server-side placements by a class_3222 player are checked, and placements by any
        // other entity or by none pass.
        if(level.field_9236 || !(entity instanceof class_3222 player))
            return EventResult.pass();

        // Players for whom both method_5687(2) and method_7337() hold skip the island check
        // entirely.
        if (player.method_5687(2) && player.method_7337()) return EventResult.pass();

        OBBlockData data = OBAIslandGridUtils.getIslandAt(blockPos);
        // Positions outside any island pass. Inside one, a disallowed player gets the translated
        // error message and the placement is stopped with interruptFalse.
        if (data != null && !data.isAllowedPlayer(player)) {
            player.method_7353(class_2561.method_43471("error.oneblock.no_permission"), true);
            return EventResult.interruptFalse();
        }
        return EventResult.pass();
    }

    private static EventResult onBlockBreak(class_1937 level, class_2338 blockPos, class_2680 blockState, class_3222 serverPlayer, @Nullable IntValue intValue) {
        if(level.field_9236)
            return EventResult.pass();

        OBBlockData data = OBAIslandGridUtils.getIslandAt(blockPos);
        if (data == null) return EventResult.pass();

        // Unlike placement, method_7337() alone lets a disallowed player break here, with no
        // method_5687(2) check.
        if (!data.isAllowedPlayer(serverPlayer) && !serverPlayer.method_7337()) {
            serverPlayer.method_7353(class_2561.method_43471("error.oneblock.no_permission"), true);

            return EventResult.interruptFalse();
        }

        // Breaking the island's own block is always intercepted: OBAManager.handleBlockBreak does
        // the work and the normal break is stopped with interruptFalse.
        if (data.getPos().equals(blockPos)) {
            OBAManager.handleBlockBreak(serverPlayer, data);
            return EventResult.interruptFalse();
        }

        return EventResult.pass();
    }

    private static void onPlayerJoin(class_3222 player) {
        // The entity tag marks players that already got the menu item
        if (!player.method_5752().contains("oba_recieved_menu")) {
            // The tag is set before the item is given, so later joins find it and skip this
            // branch; changing the tag string would give every existing player a second item.
            player.method_5780("oba_recieved_menu");
            player.method_31548().method_7394(new class_1799(OBAItemRegistry.MENU_ITEM.get()));
            player.field_7512.method_7623();
        }

        OBBlockData data = OBAManager.getBlockData(player);
        if (data != null) {
            // initBlock runs with the player's level on every join before the data is sent, so the
            // client receives the state after initialization.
            data.initBlock(player.method_51469());
            NetworkManager.sendToPlayer(player, new ClientBlockCache(data));
        }

        OneBlockApexAPI instance = OneBlockApexAPI.instance();
        // Sends the live registry maps in full on every join; the receiving side decodes them into
        // new maps.
        SyncOneBlockDataPayload packet = new SyncOneBlockDataPayload(instance.getModeRegistry().getModes(), instance.getStageRegistry().getStages(), instance.getResultRegistry().getResults());
        NetworkManager.sendToPlayer(player, packet);
    }
}
