/*
 * Round-trips the mod's data through its Mojang serialization codecs and checks which input they
 * accept or reject. The player manager codec is run from object to NBT and back; the mode,
 * result-level and outcome codecs are parsed from JSON text. A failed parse is detected by an
 * empty result() rather than by an exception.
 */
package dev.fenrerio.ob_apex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBPlayerData;
import dev.fenrerio.ob_apex.api.data.OBResultLevel;
import dev.fenrerio.ob_apex.api.data.StageLoopBehavior;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.outcomes.OBOutcome;
import dev.fenrerio.ob_apex.data.OBABlockData;
import dev.fenrerio.ob_apex.data.OBAResultLevel;
import dev.fenrerio.ob_apex.libs.BuiltInProperties;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.managers.OBAPlayerManager;
import dev.fenrerio.ob_apex.modes.OBAMode;
import dev.fenrerio.ob_apex.stages.outcomes.BlockOutcome;
import dev.fenrerio.ob_apex.stages.outcomes.CommandOutcome;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2509;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The codecs of the world save, modes, result levels and outcomes. */
class CodecRulesTest {

    @BeforeAll
    static void start() throws Exception {
        // Starts the shared server so the stage registry is filled; the decoded island's target
        // depends on it.
        Mod.server();
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    @Test
    void worldSaveKeepsPlayersIslandsTeamsAndTheIslandCount() {
        UUID owner = UUID.randomUUID(), member = UUID.randomUUID(), teamID = UUID.randomUUID();
        class_2960 dirt = OBAConstants.of("dirt");
        OBAPlayerManager manager = new OBAPlayerManager();
        OBPlayerData ownerData = manager.getOrCreatePlayerData(owner);
        // The owner gets a broken count, a team, and an island at stage index 1 with progress 5;
        // the member only gets the team.
        ownerData.setBlocksBroken(7);
        ownerData.setTeamID(teamID);
        OBABlockData island = new OBABlockData(owner, new class_2338(192, 64, 0), OBAConstants.of("normal"));
        island.setCurrentStageIndex(1);
        island.setStageProgress(5);
        island.setColor(0x123456);
        island.setSpawnPos(new class_2338(190, 70, 3));
        island.setTeamID(teamID);
        island.getProgressionData().setLearnedResult(dirt, new OBAResultLevel(true, 3));
        ownerData.setBlockData(island);
        manager.getOrCreatePlayerData(member).setTeamID(teamID);
        manager.getOrCreateTeamData(owner, teamID).addPlayer(member);
        manager.setTotalInstances(4);

        // Encodes the manager through class_2509.field_11560 and parses the result back, so every
        // assertion below checks what the save keeps.
        var nbt = OBPlayerManager.CODEC.encodeStart(class_2509.field_11560, manager).getOrThrow();
        OBPlayerManager back = OBPlayerManager.CODEC.parse(class_2509.field_11560, nbt).getOrThrow();

        assertEquals(Set.of(owner, member), back.getPlayerDataMap().keySet());
        assertEquals(7, back.getPlayerData(owner).getBlocksBroken());
        assertEquals(teamID, back.getPlayerData(member).getTeamID());
        // A member has no island of their own, so none comes back for them.
        assertNull(back.getPlayerData(member).getBlockData());
        OBBlockData block = back.getPlayerData(owner).getBlockData();
        assertEquals(1, block.getCurrentStageIndex());
        assertEquals(5, block.getStageProgress());
        // The target was never set; 20 comes from the stage at index 1 once the island is read
        // back.
        assertEquals(20, block.getStageTarget());
        assertEquals(0x123456, block.getColor());
        assertEquals(new class_2338(192, 64, 0), block.getPos());
        assertEquals(new class_2338(190, 70, 3), block.getSpawnPos());
        assertEquals(OBAConstants.of("normal"), block.getModeID());
        assertEquals(teamID, block.getTeamID());
        OBResultLevel level = block.getProgressionData().getLearnedResult(dirt);
        assertTrue(level.isEnabled());
        assertEquals(3, level.getLevel());
        assertEquals(owner, back.getTeamData(teamID).getOwnerID());
        // Team members include the owner as well as the added member.
        assertEquals(Set.of(owner, member), back.getTeamData(teamID).getPlayerIDs());
        assertEquals(4, back.getTotalInstances());
    }

    @Test
    void modePropertiesAreTypedUnknownOnesSkippedWrongTypesRejected() {
        OBMode mode = OBAMode.CODEC.parse(JsonOps.INSTANCE, json("""
                {"name": "Test", "startingBlock": "minecraft:stone", "stages": ["ob_apex:stage_one"],
                 "properties": {"ob_apex:blocks_required_multiplier": 2.5, "ob_apex:stage_loop_behavior": "loop",
                                "test:unknown": 5}}""")).getOrThrow();
        // 2.5 is read as a Float and "loop" as the LOOP constant, so each property is decoded to
        // its own type.
        assertEquals(Float.valueOf(2.5f), mode.getProperty(BuiltInProperties.BLOCKS_REQUIRED_MULTIPLIER));
        assertEquals(StageLoopBehavior.LOOP, mode.getProperty(BuiltInProperties.STAGE_LOOP_BEHAVIOR));
        // can_die was not given, yet the mode returns TRUE for it as the property's default, and
        // it is absent from getProperties().
        assertEquals(Boolean.TRUE, mode.getProperty(BuiltInProperties.CAN_DIE));
        // "test:unknown" is dropped without failing the parse, leaving only the two known keys.
        assertEquals(Set.of(BuiltInProperties.BLOCKS_REQUIRED_MULTIPLIER.getID(), BuiltInProperties.STAGE_LOOP_BEHAVIOR.getID()),
                mode.getProperties().keySet());
        assertEquals(List.of(OBAConstants.of("stage_one")), mode.getStageIDs());

        // A known property with a value of the wrong type fails the whole mode.
        assertTrue(OBAMode.CODEC.parse(JsonOps.INSTANCE, json("""
                {"name": "Test", "startingBlock": "minecraft:stone", "stages": [],
                 "properties": {"ob_apex:can_die": "sometimes"}}""")).result().isEmpty());
    }

    @Test
    void resultLevelsReadBothFormsAndWriteTheObjectForm() {
        // A bare number is the older form: that level, with enabled false.
        OBResultLevel old = OBAResultLevel.CODEC.parse(JsonOps.INSTANCE, json("3")).getOrThrow();
        assertFalse(old.isEnabled());
        assertEquals(3, old.getLevel());
        OBResultLevel current = OBAResultLevel.CODEC.parse(JsonOps.INSTANCE, json("{\"enabled\": true, \"level\": 2}")).getOrThrow();
        assertTrue(current.isEnabled());
        assertEquals(2, current.getLevel());
        // Encoding always writes the object form, so the old value comes back out as enabled false
        // with level 3.
        assertEquals(json("{\"enabled\": false, \"level\": 3}"), OBAResultLevel.CODEC.encodeStart(JsonOps.INSTANCE, old).getOrThrow());
    }

    @Test
    void outcomesDispatchOnTheirType() {
        // The "type" field chooses the outcome class; blockID is shared by every type.
        OBOutcome block = OBOutcome.CODEC.parse(JsonOps.INSTANCE, json("{\"type\": \"ob_apex:block\", \"blockID\": \"minecraft:stone\"}")).getOrThrow();
        assertEquals(BlockOutcome.class, block.getClass());
        assertEquals(class_2960.method_60656("stone"), block.getBlockID());

        OBOutcome command = OBOutcome.CODEC.parse(JsonOps.INSTANCE,
                json("{\"type\": \"ob_apex:command\", \"blockID\": \"minecraft:dirt\", \"commands\": [\"say hi\"]}")).getOrThrow();
        assertInstanceOf(CommandOutcome.class, command);
        assertEquals(class_2960.method_60656("dirt"), command.getBlockID());
        assertEquals(List.of("say hi"), ((CommandOutcome) command).getCommands());

        // An unregistered type fails, and so does a known type that has no blockID.
        assertTrue(OBOutcome.CODEC.parse(JsonOps.INSTANCE, json("{\"type\": \"test:nothing\", \"blockID\": \"minecraft:stone\"}")).result().isEmpty());
        assertTrue(OBOutcome.CODEC.parse(JsonOps.INSTANCE, json("{\"type\": \"ob_apex:block\"}")).result().isEmpty());
    }
}
