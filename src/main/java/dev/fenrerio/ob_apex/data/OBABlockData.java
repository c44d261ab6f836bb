/*
 * Holds the state of one island block: owner and optional team, mode id, stage index with progress
 * toward a target, color, origin and spawn, the id of its OBAEntity, and progression data. Stages
 * are looked up through OneBlockApexAPI's mode and stage registries on each call, so the mode id
 * and index are the only stored link to a stage. Progress flows from addStageProgress to
 * finishStage, which moves to the next stage and reloads the target from its block count.
 * initBlock binds this object to an OBAEntity, reusing the stored entity id when the server still
 * finds it.
 */
package dev.fenrerio.ob_apex.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBProgressionData;
import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.entity.OBAEntity;
import dev.fenrerio.ob_apex.libs.OBACodecs;
import dev.fenrerio.ob_apex.registries.OBAEntityRegistry;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public class OBABlockData implements OBBlockData {

    /**
     * Target, entity id and last player are not written; on decode the target is rebuilt from the
     * stage while the entity id stays null, and a missing progression entry becomes a new empty
     * OBAProgressionData.
     */
    public static final Codec<OBBlockData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            OBACodecs.UUID_CODEC.fieldOf("id").forGetter(OBBlockData::getOwnerID),
            OBACodecs.UUID_CODEC.optionalFieldOf("teamID").forGetter(data -> Optional.ofNullable(data.getTeamID())),
            Codec.INT.fieldOf("stageIndex").forGetter(OBBlockData::getCurrentStageIndex),
            Codec.INT.fieldOf("progress").forGetter(OBBlockData::getStageProgress),
            Codec.INT.fieldOf("color").forGetter(OBBlockData::getColor),
            class_2338.field_25064.fieldOf("origin").forGetter(OBBlockData::getPos),
            class_2338.field_25064.fieldOf("spawn").forGetter(OBBlockData::getSpawnPos),
            class_2960.field_25139.fieldOf("modeID").forGetter(OBBlockData::getModeID),
            OBAProgressionData.CODEC.optionalFieldOf("progression", new OBAProgressionData()).forGetter(OBBlockData::getProgressionData)
    ).apply(instance, (id, teamID, stageIndex, progress, color, origin, spawn, modeID, progression) -> {
        // The constructor derives spawn from origin, but the stored spawn replaces it a few steps
        // later.
        OBABlockData data = new OBABlockData(id, origin, modeID);
        teamID.ifPresent(data::setTeamID);
        data.setCurrentStageIndex(stageIndex);
        data.setStageProgress(progress);
        data.setSpawnPos(spawn);
        data.setColor(color);
        data.progressionData = progression;
        // Runs after the stage index is set so the target matches the saved stage; if the mode or
        // stage is unknown the target stays 0, and the next addStageProgress call (1 >= 0) calls
        // finishStage at once.
        var stage = data.getStage();
        if(stage != null)
            data.setStageTarget(stage.getBlocks());
        return data;
    }));
    public static final class_9139<ByteBuf, OBBlockData> STREAM_CODEC = class_9135.method_56368(OBABlockData.CODEC);

    private final UUID id;
    /**
     * Not persisted, so after loading it is null and initBlock spawns a fresh entity.
     */
    private UUID entityID;
    private UUID teamID;
    private UUID lastPlayerID = null;
    private int stageIndex = 0;
    private int progress;
    private int color = 0xFFD700;
    /**
     * Derived from the current stage's block count; 0 until startStage, finishStage or the codec
     * sets it.
     */
    private int target;
    private final class_2338 origin;
    private class_2338 spawn;
    private class_2960 modeID;
    private OBProgressionData progressionData = new OBAProgressionData();

    public OBABlockData(UUID uuid, class_2338 pos, class_2960 modeID) {
        this.id = uuid;
        this.origin = pos;
        this.spawn = pos.method_10084();
        this.modeID = modeID;
    }

    @Override
    public void addStageProgress() { this.addStageProgress(1); }

    @Override
    public void addStageProgress(int amount) {
        this.setStageProgress(this.progress + amount);
        if(progress >= target) finishStage();
    }

    @Override
    public void setStageProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public int getStageProgress() {
        return this.progress;
    }

    @Override
    public int getStageTarget() {
        return this.target;
    }

    @Override
    public void setStageTarget(int target) {
        this.target = target;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    /**
     * Splits the low 24 bits into channels scaled to 0..1, ignoring higher bits; 0x336699 gives
     * 0x33/255 = 0.2, 0x66/255 = 0.4, 0x99/255 = 0.6.
     */
    @Override
    public float[] getRGBColor() {
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8)  & 0xFF) / 255f;
        float b = ((color)       & 0xFF) / 255f;
        return new float[]{ r, g, b };
    }

    @Override
    public void finishStage() {
        var instance = OneBlockApexAPI.instance();
        var mode = instance.getModeRegistry().get(modeID);
        // An unregistered mode id leaves progress and stage unchanged.
        if(mode == null) return;
        // Advances only if a later stage exists. With 3 stages, index 2 is the last and nothing
        // changes. The target becomes the new stage's block count.
        if(mode.getStageIDs().size() > this.stageIndex + 1) {
            this.progress = 0;
            this.stageIndex += 1;
            var stage = getStage();
            // If the new stage cannot be resolved, the previous target is kept.
            if(stage != null) this.target = stage.getBlocks();
        }
    }

    @Override
    public void setCurrentStageIndex(int currentStageIndex) {
        this.stageIndex = currentStageIndex;
    }

    @Override
    public int getCurrentStageIndex() {
        return this.stageIndex;
    }

    @Override
    public @Nullable OBStage getStage() {
        var instance = OneBlockApexAPI.instance();
        var mode = instance.getModeRegistry().get(modeID);
        if(mode != null) {
            // The index is used without a range check; a null stage id or an unregistered mode
            // makes this return null.
            var id = mode.getStageIDs().get(getCurrentStageIndex());
            if(id != null) {
                return instance.getStageRegistry().getStage(id);
            }
        }
        return null;
    }

    @Override
    public class_2338 getPos() {
        return origin;
    }

    @Override
    public void setSpawnPos(class_2338 pos) {
        this.spawn = pos;
    }

    @Override
    public class_2338 getSpawnPos() {
        return spawn;
    }

    @Override
    public UUID getOwnerID() {
        return id;
    }

    @Override
    public void setTeamID(UUID teamID) {
        this.teamID = teamID;
    }

    @Override
    public UUID getTeamID() {
        return teamID;
    }

    @Override
    public void setModeID(class_2960 modeID) {
        this.modeID = modeID;
    }

    @Override
    public class_2960 getModeID() {
        return modeID;
    }

    @Override
    public OBMode getMode() {
        return OneBlockApexAPI.instance().getModeRegistry().get(modeID);
    }

    @Override
    public void startStage(class_3222 player) {
        // Only refreshes the target and does not reset progress; with no resolvable stage it
        // writes a fixed block state at origin in the player's level instead, with flag 3.
        var stage = this.getStage();
        if (stage != null) {
            this.target = stage.getBlocks();
        } else {
            player.method_51469().method_8652(origin, class_2246.field_9987.method_9564(), 3);
        }
    }

    @Override
    public void initBlock(class_1937 level) {
        // Returns for a null level or when field_9236 is true, so entities are only created when
        // that flag is false.
        if (level == null || level.field_9236) return;
        // Reuses the recorded entity when the level is a class_3218 and the entity still exists,
        // rebinding it to this data so no duplicate spawns; otherwise it falls through and creates
        // a new one.
        if (entityID != null && level instanceof class_3218 server) {
            var entity = server.method_14190(entityID);
            if (entity instanceof OBAEntity oba) {
                oba.setObBlockData(this);
                return;
            }
        }

        var oba = new OBAEntity(OBAEntityRegistry.OBA_ENTITY.get(), level, this);
        oba.setHexColor(this.color);
        oba.setTargetPos(origin);
        // Adds 0.5 to the first and third coordinates and keeps the second, so origin (10, 64, -3)
        // places the entity at (10.5, 64, -2.5).
        oba.method_5814(
                origin.method_10263() + 0.5,
                origin.method_10264(),
                origin.method_10260() + 0.5
        );
        // The id is recorded before spawning so a later initBlock call can find and reuse this
        // entity.
        this.setBlockEntity(oba.method_5667());
        level.method_8649(oba);
    }

    @Override
    public void setBlockEntity(UUID uuid) {
        this.entityID = uuid;
    }

    @Override
    public UUID getBlockEntityID() {
        return entityID;
    }

    @Override
    public List<UUID> getAllowedPlayers() {
        if(teamID != null) {
            var team = OneBlockApexAPI.instance().getPlayerManager().getTeamData(teamID);
            if(team != null) {
                return team.getPlayerIDs().stream().toList();
            }
        }
        return List.of(getOwnerID());
    }

    @Override
    public boolean isAllowedPlayer(class_3222 player) {
        return isAllowedPlayer(player.method_5667());
    }

    @Override
    public boolean isAllowedPlayer(UUID uuid) {
        return getAllowedPlayers().contains(uuid);
    }

    @Override
    public void setLastPlayer(@Nullable UUID uuid) {
        this.lastPlayerID = uuid;
    }

    @Override
    public @Nullable UUID getLastPlayer() {
        return this.lastPlayerID;
    }

    @Override
    public OBProgressionData getProgressionData() {
        return this.progressionData;
    }

}
