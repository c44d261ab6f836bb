/*
 * Keeps one player's record: their id, a running count of blocks broken, and optional team id,
 * block id and embedded block data. The codec calls setters only for optional fields that are
 * present, so absent ones stay null, and nests OBABlockData.CODEC for the block data.
 */
package dev.fenrerio.ob_apex.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBPlayerData;
import dev.fenrerio.ob_apex.libs.OBACodecs;

import java.util.Optional;
import java.util.UUID;

public class OBAPlayerData implements OBPlayerData {

    /**
     * Keys here use snake_case, unlike the camelCase keys in the nested block data.
     */
    public static final Codec<OBPlayerData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("blocks_broken").forGetter(OBPlayerData::getBlocksBroken),
            OBACodecs.UUID_CODEC.fieldOf("id").forGetter(OBPlayerData::getID),
            OBACodecs.UUID_CODEC.optionalFieldOf("team_id").forGetter(data -> Optional.ofNullable(data.getTeamID())),
            OBACodecs.UUID_CODEC.optionalFieldOf("block_id").forGetter(data -> Optional.ofNullable(data.getBlockID())),
            OBABlockData.CODEC.optionalFieldOf("block_data").forGetter(data -> Optional.ofNullable(data.getBlockData()))
    ).apply(instance, (blocks_broken, id, team_id, block_id, block_data) -> {
        var data = new OBAPlayerData(id);
        data.setBlocksBroken(blocks_broken);
        team_id.ifPresent(data::setTeamID);
        block_id.ifPresent(data::setBlockID);
        block_data.ifPresent(data::setBlockData);
        return data;
    }));

    private final UUID uuid;
    private UUID teamID = null;
    private UUID blockID = null;
    private OBBlockData blockData = null;

    /**
     * Package-private, so classes in this package can change it without the setter.
     */
    int broken = 0;

    public OBAPlayerData(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public void addBlocksBroken(int blocksBroken) {
        // Negative amounts lower the count; the int sum wraps on overflow.
        this.broken = blocksBroken + broken;
    }

    @Override
    public void setBlocksBroken(int blocksBroken) {
        this.broken = blocksBroken;
    }

    @Override
    public int getBlocksBroken() {
        return broken;
    }

    @Override
    public UUID getID() {
        return uuid;
    }

    @Override
    public void setTeamID(UUID uuid) {
        this.teamID = uuid;
    }

    @Override
    public UUID getTeamID() {
        return teamID;
    }

    @Override
    public boolean hasTeam() {
        return this.teamID != null;
    }

    @Override
    public UUID getBlockID() {
        return this.blockID;
    }

    @Override
    public void setBlockID(UUID uuid) {
        this.blockID = uuid;
    }

    @Override
    public OBBlockData getBlockData() {
        return this.blockData;
    }

    @Override
    public void setBlockData(OBBlockData blockData) {
        this.blockData = blockData;
    }

}
