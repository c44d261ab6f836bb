/*
 * Holds the in-memory store behind OBPlayerManager: player data and team data keyed by UUID, plus
 * the counter OBAManager uses to number islands. The getters hand out the live maps, so any change
 * made through them changes this store.
 */
package dev.fenrerio.ob_apex.managers;

import dev.fenrerio.ob_apex.api.data.OBPlayerData;
import dev.fenrerio.ob_apex.api.data.OBTeamData;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.data.OBAPlayerData;
import dev.fenrerio.ob_apex.data.OBATeamData;
import dev.fenrerio.ob_apex.entity.OBAEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OBAPlayerManager implements OBPlayerManager {

    private final Map<UUID, OBPlayerData> playerDataMap;
    private final Map<UUID, OBTeamData> teamDataMap;
    private final Map<UUID, OBAEntity> obEntityMap;
    /**
     * Starts at 0, so the first island OBAManager creates gets index 1.
     */
    private int totalInstances = 0;

    public OBAPlayerManager() {
        playerDataMap = new HashMap<>();
        teamDataMap = new HashMap<>();
        obEntityMap = new HashMap<>();
    }

    @Override
    public Map<UUID, OBPlayerData> getPlayerDataMap() {
        return playerDataMap;
    }

    @Override
    public Map<UUID, OBTeamData> getTeamDataMap() {
        return teamDataMap;
    }

    @Override
    public int getTotalInstances() {
        return totalInstances;
    }

    @Override
    public void setTotalInstances(int total) {
        this.totalInstances = total;
    }

    @Override
    public @Nullable OBPlayerData getPlayerData(UUID uuid) {
        return playerDataMap.get(uuid);
    }

    @Override
    public @NotNull OBPlayerData getOrCreatePlayerData(UUID uuid) {
        // Creates and stores a new OBAPlayerData on first lookup, so the result is never null.
        OBPlayerData data = getPlayerData(uuid);
        if(data == null) {
            data = new OBAPlayerData(uuid);
            playerDataMap.put(uuid, data);
        }
        return data;
    }

    @Override
    public void setPlayerData(OBPlayerData playerData) {
        // Keyed by the data's own ID, replacing any entry already stored under it.
        playerDataMap.put(playerData.getID(), playerData);
    }

    @Override
    public OBTeamData getTeamData(UUID teamID) {
        return teamDataMap.get(teamID);
    }

    @Override
    public OBTeamData getOrCreateTeamData(UUID ownerID, UUID teamID) {
        // An existing team is returned as it is; ownerID only applies when the team is new.
        OBTeamData data = getTeamData(teamID);
        if(data == null) {
            data = new OBATeamData(ownerID, teamID);
            teamDataMap.put(teamID, data);
        }
        return data;
    }

    @Override
    public void setTeamData(OBTeamData teamData) {
        teamDataMap.put(teamData.getTeamID(), teamData);
    }

    @Override
    public void removeTeamData(UUID teamID) {
        // Expects the team to exist. Each listed member's team ID and the owner's block-data team
        // ID are cleared before the entry is removed, so getBlockData no longer routes them to
        // this team.
        OBTeamData data = getTeamData(teamID);
        data.getPlayerIDs().forEach(player -> {
            OBPlayerData playerData = getPlayerData(player);
            if(playerData != null) playerData.setTeamID(null);
        });
        OBPlayerData ownerData = getPlayerData(data.getOwnerID());
        if(ownerData != null && ownerData.getBlockData() != null) ownerData.getBlockData().setTeamID(null);
        teamDataMap.remove(teamID);
    }
}
