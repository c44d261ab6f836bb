/*
 * Tracks one player's broken block count, team membership and link to a block, both by ID and as
 * an OBBlockData object.
 */
package dev.fenrerio.ob_apex.api.data;

import java.util.UUID;

public interface OBPlayerData {
    void addBlocksBroken(int amount);
    void setBlocksBroken(int blocks);
    int getBlocksBroken();
    UUID getID();
    void setTeamID(UUID teamID);
    UUID getTeamID();
    boolean hasTeam();
    UUID getBlockID();
    void setBlockID(UUID blockID);
    OBBlockData getBlockData();
    void setBlockData(OBBlockData blockData);
}
