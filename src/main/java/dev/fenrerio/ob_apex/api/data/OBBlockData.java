/*
 * Describes the state of one player-owned block: stage progress against a target, the current
 * stage index, colour, block and spawn positions, owner, team, mode, linked block entity ID,
 * allowed players, last player and progression data.
 */
package dev.fenrerio.ob_apex.api.data;

import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public interface OBBlockData {
    void addStageProgress();
    void addStageProgress(int amount);
    void setStageProgress(int progress);
    int getStageProgress();
    int getStageTarget();
    void setStageTarget(int target);
    void setColor(int color);
    int getColor();
    float[] getRGBColor();
    void finishStage();
    void setCurrentStageIndex(int index);
    int getCurrentStageIndex();
    /**
     * May return null, so callers must check the result before using the stage.
     */
    @Nullable OBStage getStage();
    class_2338 getPos();
    void setSpawnPos(class_2338 pos);
    class_2338 getSpawnPos();
    UUID getOwnerID();
    void setTeamID(UUID teamID);
    UUID getTeamID();
    void setModeID(class_2960 modeID);
    class_2960 getModeID();
    OBMode getMode();
    void startStage(class_3222 player);
    void initBlock(class_1937 level);
    void setBlockEntity(UUID blockEntityID);
    UUID getBlockEntityID();
    List<UUID> getAllowedPlayers();
    boolean isAllowedPlayer(class_3222 player);
    boolean isAllowedPlayer(UUID playerID);
    /**
     * Accepts null, and getLastPlayer may return null, so callers must handle the case where no
     * last player is set.
     */
    void setLastPlayer(@Nullable UUID playerID);
    @Nullable UUID getLastPlayer();
    OBProgressionData getProgressionData();

}
