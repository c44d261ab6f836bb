/*
 * Checks the island grid's geometry, stage progress and team membership against live game data.
 * The grid tests call OBAIslandGridUtils directly, while progress and team tests go through
 * OBABlockData and OBAManager on the shared server. Islands are made for distinct player names so
 * tests do not affect one another's data.
 */
package dev.fenrerio.ob_apex;

import static org.junit.jupiter.api.Assertions.*;

import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBTeamData;
import dev.fenrerio.ob_apex.api.managers.OBPlayerManager;
import dev.fenrerio.ob_apex.data.OBABlockData;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.libs.OBAIslandGridUtils;
import dev.fenrerio.ob_apex.managers.OBAManager;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Rules of the island grid, stage progress and teams. */
class IslandRulesTest {

    @BeforeAll
    static void start() throws Exception {
        // Starts the shared server whose player manager and stage registry the tests use.
        Mod.server();
    }

    @Test
    void islandOriginsFollowTheSquareSpiralWithSizePlusGapSpacing() {
        // Islands 1 to 10 sit on a square spiral that starts east of the centre and turns
        // counter-clockwise in x and z; each cell step is 192 blocks, and y stays at 64.
        int[][] cells = {{1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1}, {2, -1}, {2, 0}};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(new class_2338(cells[i][0] * 192, 64, cells[i][1] * 192),
                    OBAIslandGridUtils.getIslandOrigin(i + 1), "index " + (i + 1));
        }
        // Index 0 is not a valid island number and throws.
        assertThrows(RuntimeException.class, () -> OBAIslandGridUtils.getIslandOrigin(0));
    }

    @Test
    void boundsAreTheInclusiveSquareOfHalfTheSizeAroundTheOrigin() throws Exception {
        class_3222 owner = Mod.player("test_bounds_owner");
        OBBlockData island = OBAManager.createOneBlock(owner);
        class_2338 o = island.getPos();
        // 64 east and 64 north lie on the square's edge and are inside it; 65 in either direction
        // is outside. The corner is at y 0, so height does not affect bounds.
        class_2338 corner = new class_2338(o.method_10263() + 64, 0, o.method_10260() - 64);
        class_2338 pastX = new class_2338(o.method_10263() + 65, 64, o.method_10260());
        class_2338 pastZ = new class_2338(o.method_10263(), 64, o.method_10260() - 65);

        assertTrue(OBAIslandGridUtils.isPosInBounds(island, corner));
        assertFalse(OBAIslandGridUtils.isPosInBounds(island, pastX));
        assertFalse(OBAIslandGridUtils.isPosInBounds(island, pastZ));
        assertFalse(OBAIslandGridUtils.isOutOfBounds(owner, corner));
        assertTrue(OBAIslandGridUtils.isOutOfBounds(owner, pastX));
        assertTrue(OBAIslandGridUtils.isOutOfBounds(owner, pastZ));
        // A player who has no island counts as out of bounds everywhere.
        assertTrue(OBAIslandGridUtils.isOutOfBounds(Mod.player("test_bounds_homeless"), o));
    }

    @Test
    void stageProgressAdvancesAtTheTargetAndKeepsCountingOnTheLastStage() throws Exception {
        var stages = OneBlockApexAPI.instance().getStageRegistry();
        OBABlockData data = new OBABlockData(UUID.randomUUID(), new class_2338(0, 64, 0), OBAConstants.of("normal"));
        data.startStage(Mod.player("test_progress"));
        // Starting the first stage sets its target from stage_one: 10 blocks.
        assertEquals(10, data.getStageTarget());
        assertSame(stages.getStage(OBAConstants.of("stage_one")), data.getStage());

        data.addStageProgress(9);
        assertEquals(0, data.getCurrentStageIndex());
        assertEquals(9, data.getStageProgress());

        // The tenth break reaches the target: the index moves to 1, progress resets to 0, and the
        // target becomes stage_two's 20.
        data.addStageProgress();
        assertEquals(1, data.getCurrentStageIndex());
        assertEquals(0, data.getStageProgress());
        assertEquals(20, data.getStageTarget());
        assertSame(stages.getStage(OBAConstants.of("stage_two")), data.getStage());

        // stage_two is the last stage, so progress past its target of 20 keeps counting and the
        // stage stays the same.
        data.addStageProgress(25);
        assertEquals(1, data.getCurrentStageIndex());
        assertEquals(25, data.getStageProgress());
        assertSame(stages.getStage(OBAConstants.of("stage_two")), data.getStage());
    }

    @Test
    void teamMembersUseTheOwnersIslandUntilTheTeamIsRemoved() throws Exception {
        OBPlayerManager manager = OneBlockApexAPI.instance().getPlayerManager();
        class_3222 owner = Mod.player("test_team_owner");
        class_3222 member = Mod.player("test_team_member");
        class_3222 outsider = Mod.player("test_team_outsider");
        OBBlockData island = OBAManager.createOneBlock(owner);
        OBTeamData team = OBAManager.createTeam(owner);
        team.addPlayer(member.method_5667());
        // Membership needs both steps: the team lists the player, and the player's data holds the
        // team ID.
        manager.getOrCreatePlayerData(member.method_5667()).setTeamID(team.getTeamID());

        assertSame(island, OBAManager.getBlockData(owner));
        assertSame(island, OBAManager.getBlockData(member));
        assertTrue(island.isAllowedPlayer(owner));
        assertTrue(island.isAllowedPlayer(member));
        assertFalse(island.isAllowedPlayer(outsider));

        // Removing the team deletes its data and takes the member's access away, while the owner
        // keeps the island.
        OBAManager.removeTeam(team.getTeamID());
        assertNull(manager.getTeamData(team.getTeamID()));
        assertNull(OBAManager.getBlockData(member));
        assertSame(island, OBAManager.getBlockData(owner));
        assertFalse(island.isAllowedPlayer(member));
        assertTrue(island.isAllowedPlayer(owner));

        // A team ID that points at no team gives no island.
        manager.getOrCreatePlayerData(outsider.method_5667()).setTeamID(UUID.randomUUID());
        assertNull(OBAManager.getBlockData(outsider));
    }
}
