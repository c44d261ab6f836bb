/*
 * Describes a team by its owner and team IDs, plus the set of member player IDs.
 */
package dev.fenrerio.ob_apex.api.data;

import java.util.Set;
import java.util.UUID;

public interface OBTeamData {
    UUID getOwnerID();
    UUID getTeamID();
    void addPlayer(UUID playerID);
    void removePlayer(UUID playerID);
    Set<UUID> getPlayerIDs();
}
