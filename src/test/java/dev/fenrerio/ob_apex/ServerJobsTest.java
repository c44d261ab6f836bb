/*
 * Drives the mod's server side end to end. Each test builds a Game, may drop data-pack or config
 * files into its directory, and runs scripted steps such as joins, commands, clicks and block
 * breaks. It then checks the text log that the run returns. A second run of the same Game reuses
 * its directory, so world data, config edits and the menu item already given carry over.
 * after(log, step, n) narrows a check to what follows the nth occurrence of a step, which keeps
 * the effects of repeated steps apart.
 */
package dev.fenrerio.ob_apex;

import static dev.fenrerio.ob_apex.Game.after;
import static dev.fenrerio.ob_apex.Game.assertContains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The server-side jobs, each run the way a player runs it: the stand-in game started from fabric.mod.json. */
class ServerJobsTest {
    /** Stage one of the normal mode, two blocks long, always giving an oak log (whose command has placeholders). */
    static final String LOG_STAGE = "{\"name\": \"Plains\", \"displayItem\": {\"id\": \"minecraft:grass_block\"}, \"blocks\": 2,"
            + " \"results\": [{\"data\": \"ob_apex:oak_log\", \"weight\": 1}]}";

    @Test
    void startRegistersTheModAndHooksTheLoaders() throws Exception {
        // One run both loads the mod's own data (stage one, the normal mode, the oak log result)
        // and takes a player through join and /ob menu, so together these lines show the
        // entrypoints and every loader they hook have run.
        String out = new Game().run("join Steve", "Steve /ob menu");
        assertContains(out, "Successfully loaded stage ob_apex:stage_one", "Successfully loaded mode ob_apex:normal",
                "Successfully loaded result: ob_apex:oak_log", "[item] Steve got 1 ob_apex:menu_item",
                "[entity] spawned ob_apex:oba_entity", "[screen] opened OneBlock Island");
    }

    @Test
    void dataPacksAreDecodedOnReloadAndBadFilesSkipped() throws Exception {
        // broken.json lacks the displayItem and results fields that LOG_STAGE carries, so its
        // decode reports a Missing field error and the stage is left out, while extra.json, a
        // renamed copy of LOG_STAGE, loads and is listed.
        String out = new Game()
                .file("datapacks/t/data/test/stages/extra.json", LOG_STAGE.replace("Plains", "Extra"))
                .file("datapacks/t/data/test/stages/broken.json", "{\"name\": \"Broken\", \"blocks\": 3}")
                .run("join Steve", "jei");
        assertContains(out, "Successfully loaded stage test:extra", "Missing field", "OneBlock Stages: Extra");
        assertFalse(out.contains("Successfully loaded stage test:broken"), out);
        // The built-in mode is looked up once the modes are in.
        assertTrue(out.indexOf("Loading Built In Modes") > out.indexOf("Successfully loaded mode ob_apex:normal"), out);
    }

    @Test
    void serverConfigIsWrittenReadAndFallsBack() throws Exception {
        Game game = new Game();
        // A bare run with no steps is enough to write the config file with its defaults.
        game.run();
        JsonObject written = JsonParser.parseString(game.read("config/ob_apex.json")).getAsJsonObject();
        assertEquals(128, written.get("island_size").getAsInt());
        assertEquals(64, written.get("island_gap").getAsInt());

        // The first island's x is size plus gap: 128 + 64 = 192 by default, and 100 + 50 = 150
        // with this file.
        game.file("config/ob_apex.json", "{\"island_size\": 100, \"island_gap\": 50}");
        assertContains(game.run("join Steve", "Steve /ob menu"), "[block] 150 64 0 minecraft:grass_block");

        // A file missing island_gap is not merged field by field. The island lands at 192, not 100
        // + 64 = 164, so the whole file falls back to the defaults.
        Game broken = new Game().file("config/ob_apex.json", "{\"island_size\": 100}");
        assertContains(broken.run("join Steve", "Steve /ob menu"), "[block] 192 64 0 minecraft:grass_block");
    }

    @Test
    void serverStartBuildsTheBedrockPlatform() throws Exception {
        String out = new Game().run();
        // The platform is the 3 by 3 square from -1 to 1 on x and z at height 64, around the
        // origin.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) assertContains(out, "[block] " + x + " 64 " + z + " minecraft:bedrock");
        }
    }

    @Test
    void joinGivesTheMenuOnceRestoresTheIslandAndSyncs() throws Exception {
        Game game = new Game();
        // The first run gives the item and creates the island; the second rejoins the same player
        // into the saved world.
        String first = game.run("join Steve", "Steve /ob menu");
        String second = game.run("join Steve", "jei", "Steve use");
        assertContains(first, "[item] Steve got 1 ob_apex:menu_item");
        // No item line in the second run checks that the menu item is handed out on the first join
        // alone.
        assertFalse(second.contains("[item] Steve got"), second);
        // The item given once came back with the player and still opens the menu.
        assertContains(after(second, "Steve use", 1), "[screen] opened OneBlock Island");
        // On rejoin the entity is spawned again at the block centre, 192.5 64 0.5, and both sync
        // packets reach Steve; with no extra packs the counts are those of the mod's own data.
        assertContains(after(second, "join Steve", 1), "[entity] spawned ob_apex:oba_entity at 192.5 64 0.5",
                "[packet] s2c ob_apex:block_cache -> Steve", "[packet] s2c ob_apex:data_sync -> Steve",
                "Modes: 1", "Stages: 2", "Results: 6");
        assertContains(second, "OneBlock Modes: Normal", "OneBlock Stages: Caves");
    }

    @Test
    void commandsCreateTheIslandAndOpenTheMenu() throws Exception {
        // Three players use the three roots (ob, oneblock, apex) and both subcommands; the first
        // menu or gui call of each player creates that player's island.
        String out = new Game().run("join Steve", "join Alex", "join Sam", "Steve /ob menu", "screen",
                "Alex /oneblock gui", "Sam /apex menu", "Sam /apex gui", "Steve /ob nope");
        // Islands are handed out in order: Steve at 192 0, Alex at 192 192, Sam at 0 192, each on
        // a multiple of 192 (size plus gap).
        assertContains(after(out, "Steve /ob menu", 1), "[block] 192 64 0 minecraft:grass_block", "[screen] opened OneBlock Island");
        assertContains(after(out, "screen", 1), "[draw] centered 160,20 #FFFFD700 \"OneBlock Island\"");
        assertContains(after(out, "Alex /oneblock gui", 1), "[block] 192 64 192 minecraft:grass_block",
                "[packet] s2c ob_apex:open_menu -> Alex");
        assertContains(after(out, "Sam /apex menu", 1), "[block] 0 64 192 minecraft:grass_block");
        // Sam already has an island from /apex menu, so /apex gui places no block.
        assertFalse(after(out, "Sam /apex gui", 1).contains("[block]"), out);
        // An unknown subcommand fails in the dispatcher, and its Unknown command text reaches the
        // log.
        assertContains(out, "[command] failed: Unknown command: ob nope");
    }

    @Test
    void menuItemOpensTheMenuInTheAirAndOnABlock() throws Exception {
        // The first use is in the air, the second on the block at 0 64 0; both must open the menu.
        String out = new Game().run("join Steve", "Steve use", "click 160 210", "Steve use 0 64 0");
        assertContains(after(out, "Steve use", 1), "[screen] opened OneBlock Island");
        assertContains(after(out, "Steve use 0 64 0", 1), "[screen] opened OneBlock Island");
    }

    @Test
    void islandCreationPlacesMovesAndSaves() throws Exception {
        String out = new Game().run("join Steve", "join Alex", "Steve /ob menu", "click 160 210", "hud", "Alex /ob menu");
        // Creation places the grass block, spawns the entity at its centre, moves Steve one block
        // up to 192.5 65 0.5, sets the spawn point to 192 65 0 and sends the block cache.
        assertContains(after(out, "Steve /ob menu", 1), "[block] 192 64 0 minecraft:grass_block",
                "[entity] spawned ob_apex:oba_entity at 192.5 64 0.5", "[move] Steve 192.5 65 0.5",
                "[spawnpoint] Steve 192 65 0", "[packet] s2c ob_apex:block_cache -> Steve");
        // A fresh island starts stage one at 0 of its 10 blocks.
        assertContains(after(out, "hud", 1), "\"0 / 10\"");
        assertContains(after(out, "Alex /ob menu", 1), "[block] 192 64 192 minecraft:grass_block", "[move] Alex 192.5 65 192.5");
        assertContains(out, "[save] oneblock_apex_data");
    }

    @Test
    void breakingTheOneBlockProgressesAndPlacesTheNextResult() throws Exception {
        // Overriding ob_apex:stage_one with LOG_STAGE makes stage one two blocks long with the oak
        // log as its only result, so each break has a known outcome.
        String out = new Game().file("datapacks/t/data/ob_apex/stages/stage_one.json", LOG_STAGE)
                .run("join Steve", "Steve /ob menu", "click 160 210", "Steve break 192 64 0", "hud", "Steve break 192 64 0", "hud");
        String first = after(out, "Steve break 192 64 0", 1);
        // The first break drops the grass block above the one block and puts an oak log in its
        // place. It also runs the result's command with the name and position filled in, and sends
        // a toast because the log is new to Steve.
        assertContains(first, "[drop] 1 minecraft:grass_block at 192.5 65.5 0.5", "[block] 192 64 0 minecraft:oak_log",
                "[command] Server: /say Steve found an oak log at 192 64 0", "[packet] s2c ob_apex:notification_toast_payload -> Steve",
                "[packet] s2c ob_apex:block_cache -> Steve");
        assertContains(after(out, "hud", 1), "\"Plains\"", "\"1 / 2\"");
        // Known by now: no second announcement. The target is reached, so the next stage starts.
        assertFalse(after(out, "Steve break 192 64 0", 2).contains("notification_toast"), out);
        // After 2 of 2 blocks the stage ends, and the next stage, Caves, starts at 0 of 20.
        assertContains(after(out, "hud", 2), "\"Caves\"", "\"0 / 20\"");
    }

    @Test
    void onlyMembersBuildOnAnIsland() throws Exception {
        // Steve owns the island at 192 64 0, so 193 to 195 on x lie on it, while 0 65 0 lies
        // outside it.
        String out = new Game().run("join Steve", "join Alex", "Steve /ob menu", "setblock 193 64 0 minecraft:stone",
                "Alex break 193 64 0", "Alex place 194 64 0 minecraft:dirt", "Alex place 0 65 0 minecraft:dirt",
                "Steve place 194 64 0 minecraft:dirt", "gamemode Alex creative", "Alex place 195 64 0 minecraft:dirt",
                "Alex break 193 64 0", "op Alex", "Alex place 195 64 0 minecraft:dirt");
        String denied = "[actionbar] Alex: You are not allowed to do that on this island";
        assertContains(after(out, "Alex break 193 64 0", 1), denied, "[break] cancelled at 193 64 0");
        assertContains(after(out, "Alex place 194 64 0 minecraft:dirt", 1), denied, "[place] cancelled");
        assertContains(after(out, "Alex place 0 65 0 minecraft:dirt", 1), "[block] 0 65 0 minecraft:dirt");
        assertContains(after(out, "Steve place 194 64 0 minecraft:dirt", 1), "[block] 194 64 0 minecraft:dirt");
        // In creative mode Alex still may not place. Yet the second break of 193 64 0, after the
        // mode change, clears the block, and placing works only once Alex is op.
        assertContains(after(out, "Alex place 195 64 0 minecraft:dirt", 1), denied);
        assertContains(after(out, "Alex break 193 64 0", 2), "[block] 193 64 0 minecraft:air");
        assertContains(after(out, "Alex place 195 64 0 minecraft:dirt", 2), "[block] 195 64 0 minecraft:dirt");
    }

    @Test
    void islandActionsFromTheMenuTeleportAndRecolour() throws Exception {
        // The click at 160 165 sends an island action that moves Steve back onto the island. After
        // 160 100 and 85 50, the click at 160 130 sends another action and a new block cache.
        // Reopening the menu then draws the title as #FF00D700 instead of #FFFFD700.
        String out = new Game().run("join Steve", "Steve /ob menu", "click 160 165", "click 160 100",
                "click 85 50", "click 160 130", "Steve /ob menu", "screen");
        assertContains(after(out, "click 160 165", 1), "[packet] c2s ob_apex:island_action", "[move] Steve 192.5 65 0.5");
        assertContains(after(out, "click 160 130", 1), "[packet] c2s ob_apex:island_action", "[packet] s2c ob_apex:block_cache -> Steve");
        assertContains(after(out, "screen", 1), "[draw] centered 160,20 #FF00D700 \"OneBlock Island\"");
    }

    @Test
    void worldDataOutlivesARestart() throws Exception {
        Game game = new Game();
        // The first run breaks the one block once and must leave a non-empty data file behind.
        game.run("join Steve", "Steve /ob menu", "click 160 210", "Steve break 192 64 0");
        assertTrue(Files.size(game.dir.resolve("world/data/oneblock_apex_data.dat")) > 0);
        String out = game.run("join Steve", "join Alex", "Alex /ob menu", "hud");
        // After the restart Alex gets the second slot, 192 64 192, so Steve's island was kept, and
        // the hud still counts the earlier break as 1 of 10.
        assertContains(after(out, "Alex /ob menu", 1), "[block] 192 64 192 minecraft:grass_block");
        assertContains(after(out, "hud", 1), "\"1 / 10\"");
    }
}
