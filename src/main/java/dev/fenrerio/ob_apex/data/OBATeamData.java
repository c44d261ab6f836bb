/*
 * Holds one team's owner ID, team ID and a changeable set of member IDs. The codec writes them as
 * ownerID, teamID and players fields and rebuilds them through the three-argument constructor. The
 * two-argument constructor starts the member set with the owner alone.
 */
package dev.fenrerio.ob_apex.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.data.OBTeamData;
import dev.fenrerio.ob_apex.libs.OBACodecs;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class OBATeamData implements OBTeamData {

    /**
     * The codec is typed to the OBTeamData interface, so the getters come from the interface, but
     * decoding always builds an OBATeamData.
     */
    public static final Codec<OBTeamData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            OBACodecs.UUID_CODEC
                    .fieldOf("ownerID")
                    .forGetter(OBTeamData::getOwnerID),
            OBACodecs.UUID_CODEC
                    .fieldOf("teamID")
                    .forGetter(OBTeamData::getTeamID),
            OBACodecs.UUID_SET_CODEC
                    .fieldOf("players")
                    .forGetter(OBTeamData::getPlayerIDs)
    ).apply(instance, OBATeamData::new));

    private final UUID ownerID;
    private final UUID teamID;
    private final Set<UUID> playerIDs;

    public OBATeamData(UUID ownerID, UUID teamID) {
        this(ownerID, teamID, Collections.singleton(ownerID));
    }

    public OBATeamData(UUID ownerID, UUID teamID, Set<UUID> players) {
        this.ownerID = ownerID;
        this.teamID = teamID;
        // Copying into a new HashSet lets addPlayer and removePlayer work even when the given set
        // is the unmodifiable singleton from the two-argument constructor, and later changes to
        // the caller's set do not reach this team.
        this.playerIDs = new HashSet<>(players);
    }

    @Override
    public UUID getOwnerID() {
        return this.ownerID;
    }

    @Override
    public UUID getTeamID() {
        return teamID;
    }

    @Override
    public void addPlayer(UUID uuid) {
        this.playerIDs.add(uuid);
    }

    @Override
    public void removePlayer(UUID uuid) {
        this.playerIDs.remove(uuid);
    }

    @Override
    public Set<UUID> getPlayerIDs() {
        // Returns the live set rather than a copy, so a caller that changes it changes the team's
        // members.
        return this.playerIDs;
    }
}
