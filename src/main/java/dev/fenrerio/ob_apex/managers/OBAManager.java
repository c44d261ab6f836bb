/*
 * Creates, removes and resolves each player's one-block island, and turns a break of that block
 * into stage progress. createOneBlock takes a grid slot from the player manager's instance
 * counter, places the mode's start block and stores the new block data on the player. getBlockData
 * later resolves a player to that data, or a team member to it through the team owner. Both
 * handleBlockBreak overloads record the breaker, advance the stage and call placeNewBlock to draw
 * and trigger a result. They then push a ClientBlockCache to the player and call method_80 on the
 * server's OBASavedData.
 */
package dev.fenrerio.ob_apex.managers;

import dev.architectury.networking.NetworkManager;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBPlayerData;
import dev.fenrerio.ob_apex.api.data.OBProgressionData;
import dev.fenrerio.ob_apex.api.data.OBTeamData;
import dev.fenrerio.ob_apex.api.events.DiscoveredResultEvent;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.data.OBABlockData;
import dev.fenrerio.ob_apex.data.OBASavedData;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.libs.OBAIslandGridUtils;
import dev.fenrerio.ob_apex.network.packets.ClientBlockCache;
import dev.fenrerio.ob_apex.registries.OBAEventRegistry;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OBAManager {
    /**
     * Shared by every placeNewBlock call to draw a result from a stage.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();

    public static OBBlockData createOneBlock(class_3222 player) {
        UUID uuid = player.method_5667();
        OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();
        OBPlayerData playerData = manager.getOrCreatePlayerData(uuid);
        class_3218 level = player.method_51469();

        // A player who already has an island gets it back unchanged, so a repeated call neither
        // uses up an index nor moves the player.
        if (playerData.getBlockData() != null) return playerData.getBlockData();

        // Indices start at 1, since a counter of 0 gives index 1. The counter is written back
        // before the origin is derived, and removeOneBlock never lowers it, so a freed slot is not
        // handed out again.
        int index = manager.getTotalInstances() + 1;
        manager.setTotalInstances(index);

        class_2338 islandOrigin = OBAIslandGridUtils.getIslandOrigin(index);


        class_2960 normalMode = OBAConstants.of("normal");
        OBABlockData blockData = new OBABlockData(uuid, islandOrigin, normalMode);

        OBMode mode = blockData.getMode();
        class_2248 startingBlock = class_7923.field_41175.method_10223(mode.getStartBlock());

        // The mode's start block is placed at the island origin before startStage and initBlock
        // run on the new data.
        level.method_8652(islandOrigin, startingBlock.method_9564(), 3);

        blockData.startStage(player);
        blockData.initBlock(level);

        // The data is attached to the player only after setup, and from here on getBlockData finds
        // it.
        playerData.setBlockData(blockData);

        class_2338 spawn = blockData.getSpawnPos();
        // Centres the player on the spawn block: a spawn of (10, 64, -3) gives (10.5, 64, -2.5).
        // The same spawn is then passed to method_14245 together with the level.
        double x = spawn.method_10263() + 0.5;
        double y = spawn.method_10264();
        double z = spawn.method_10260() + 0.5;
        player.method_5859(x, y, z);
        player.method_14245(level, spawn);

        // The client keeps its own copy of the block data, which the level renderer hook reads, so
        // a fresh copy is sent after each change.
        NetworkManager.sendToPlayer(player, new ClientBlockCache(blockData));
        // method_80 on OBASavedData follows each change in this class; here it is skipped when the
        // player has no server.
        if(player.method_5682() != null)
            OBASavedData.get(player.method_5682()).method_80();
        System.out.println("Index for " + player.method_5477().getString() + " is " + index + ". Oneblock was made at: " + spawn);
        return blockData;
    }

    public static void removeOneBlock(class_3222 player) {
        OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();
        OBPlayerData playerData = manager.getPlayerData(player.method_5667());
        if(playerData == null) return;
        if(playerData.getBlockData() == null) return;
        OBBlockData blockData = playerData.getBlockData();
        // Overwrites the one-block position with class_2246.field_10124 and detaches the data;
        // team membership and the instance counter are left as they are.
        player.method_51469().method_8652(blockData.getPos(), class_2246.field_10124.method_9564(), 3);
        playerData.setBlockData(null);
        if(player.method_5682() != null)
            OBASavedData.get(player.method_5682()).method_80();
    }

    public static @Nullable OBTeamData createTeam(class_3222 owner) {
        OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();
        OBPlayerData ownerData = manager.getPlayerData(owner.method_5667());
        // A player with no stored data cannot own a team, so the result is null.
        if(ownerData == null) return null;
        // A player already in a team gets that team back and no new one is made, whether or not
        // they own it.
        if(ownerData.hasTeam()) return manager.getTeamData(ownerData.getTeamID());
        UUID teamID = UUID.randomUUID();
        OBTeamData teamData = manager.getOrCreateTeamData(owner.method_5667(), teamID);
        ownerData.setTeamID(teamID);
        // The team ID is also stamped on the owner's block data. handleBlockBreak uses it to send
        // a break with no recorded breaker to the team owner.
        if(ownerData.getBlockData() != null) ownerData.getBlockData().setTeamID(teamID);
        return teamData;
    }

    public static void removeTeam(UUID teamID) {
        OBPlayerManager playerManager = OneBlockApexAPI.instance().getPlayerManager();
        OBTeamData teamData = playerManager.getTeamData(teamID);
        // Unknown IDs return early, because removeTeamData reads the team's members without
        // checking it first.
        if(teamData == null) return;
        playerManager.removeTeamData(teamID);

    }

    public static @Nullable OBBlockData getBlockData(UUID ownerUUID) {
        OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();
        OBPlayerData data = manager.getPlayerData(ownerUUID);
        if(data == null) return null;
        // Team members do not use their own block data. The chain runs player, team, team owner,
        // then the owner's block, and any missing link gives null.
        if(!data.hasTeam()) return data.getBlockData();
        OBTeamData teamData = manager.getTeamData(data.getTeamID());
        if(teamData == null) return null;
        UUID leaderID = teamData.getOwnerID();
        OBPlayerData leaderData = manager.getPlayerData(leaderID);
        if(leaderData == null) return null;
        return leaderData.getBlockData();
    }

    public static @Nullable OBBlockData getBlockData(class_1657 player) {
        return getBlockData(player.method_5667());
    }

    /**
     * Server-side break handler that acts only once the block at the stored position is fully
     * broken.
     */
    public static void handleBlockBreak(@NotNull MinecraftServer server, @NotNull OBBlockData blockData) {
        OBStage stage = blockData.getStage();
        if (stage == null) return;

        // The player credited is the last breaker. Failing that it is the owner, or the team owner
        // when the block carries a team ID whose team still exists.
        UUID targetUUID = blockData.getLastPlayer();
        if (targetUUID == null) {
            targetUUID = blockData.getOwnerID();
            if (blockData.getTeamID() != null) {
                OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();
                OBTeamData teamData = manager.getTeamData(blockData.getTeamID());
                if (teamData != null) {
                    targetUUID = teamData.getOwnerID();
                }
            }
        }

        class_3222 player = server.method_3760().method_14602(targetUUID);
        // If that player is offline nothing happens, because the level, the result and the client
        // update all go through them.
        if (player == null) return;

        class_3218 level = player.method_51469();
        class_2338 pos = blockData.getPos();

        // A partial break returns before any state changes, so progress is counted once per full
        // break.
        if (!OBAIslandGridUtils.blockFullyBroken(level, pos)) return;

        blockData.setLastPlayer(player.method_5667());
        blockData.addStageProgress();

        placeNewBlock(player, blockData, stage, pos);

        NetworkManager.sendToPlayer(player, new ClientBlockCache(blockData));
        OBASavedData.get(server).method_80();
    }

    /**
     * Variant for paths that use up the block without a normal break, such as the bucket taking
     * fluid from it; it skips the fully-broken check.
     */
    public static void handleBlockBreak(class_3222 player, OBBlockData blockData) {
        if(blockData == null) return;

        UUID islandID = blockData.getOwnerID();
        // PROCESSING holds island owner IDs, and add returns false while an island is mid-update,
        // so a re-entrant call for the same island returns at once. The finally block removes the
        // ID even if a step throws, so the island is not locked out.
        if(!OBAEventRegistry.PROCESSING.add(islandID)) return;

        try {
            MinecraftServer server = player.method_5682();
            if (server == null) return;

            OBStage stage = blockData.getStage();
            if (stage == null) return;

            class_3218 level = player.method_51469();
            class_2338 pos = blockData.getPos();

            // The old state and its block entity are read and handed to class_2248.method_9511 at
            // pos.method_10084(), with the player's method_6047 item, before placeNewBlock
            // overwrites the position.
            class_2680 state = level.method_8320(pos);
            class_2248.method_9511(state, level, pos.method_10084(), level.method_8321(pos), player, player.method_6047());

            blockData.setLastPlayer(player.method_5667());
            blockData.addStageProgress();
            placeNewBlock(player, blockData, stage, pos);

            OBASavedData.get(server).method_80();
            NetworkManager.sendToPlayer(player, new ClientBlockCache(blockData));
        } finally {
            OBAEventRegistry.PROCESSING.remove(islandID);
        }
    }

    /**
     * Draws one result ID from the stage with RANDOM; an empty Optional means nothing is
     * discovered or triggered.
     */
    public static void placeNewBlock(class_3222 player, OBBlockData blockData, OBStage stage, class_2338 origin){
        Optional<class_2960> value = stage.getResults().method_34973(RANDOM);
        value.ifPresent(id -> {

                OBProgressionData progress = blockData.getProgressionData();
                // The first draw of an ID records it and fires DiscoveredResultEvent; later draws
                // of the same ID skip this step.
                if(progress.getLearnedResult(id) == null) {
                    progress.discoverResult(id);
                    DiscoveredResultEvent.EVENT.invoker().discover(player, id);
                }

                OBAResult result = OneBlockApexAPI.instance().getResultRegistry().getResult(id);

                // An ID missing from the result registry is still discovered but triggers nothing;
                // origin is the position the result acts on.
                if(result != null) result.trigger(origin, player);
        });

    }



}
