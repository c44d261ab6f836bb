/*
 * Runs each scenario as a new game process through Game.run, feeding chat commands, clicks at
 * screen coordinates and HUD or JEI requests as input lines. after(out, line, n) cuts the output
 * printed after the n-th occurrence of an input line, so each assertion looks only at what that
 * step caused. Screen coordinates stay fixed, so clicks at 160 70, 100, 130 and 210 hit the island
 * menu's buttons and the settings screen's widgets.
 */
package dev.fenrerio.ob_apex;

import static dev.fenrerio.ob_apex.Game.after;
import static dev.fenrerio.ob_apex.Game.assertContains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

/** The local player's client jobs: screens, settings, HUD, toasts and JEI, driven through the stand-in game. */
class ClientJobsTest {

    @Test
    void managementScreenOffersTheIslandActions() throws Exception {
        String out = new Game().run("join Steve", "Steve /ob menu", "screen", "click 160 70", "click 160 100", "click 160 130",
                "Steve /ob menu", "click 160 135", "Steve /ob menu", "click 160 210");
        assertContains(after(out, "screen", 1), "\"Teleport\"", "\"Rewards\"", "\"Colour\"", "\"Settings\"", "\"Close\"",
                "[draw] centered 160,20 #FFFFD700 \"OneBlock Island\"");
        assertContains(after(out, "click 160 70", 1), "[packet] c2s ob_apex:island_action");
        assertContains(after(out, "click 160 100", 1), "[screen] opened Pick a colour");
        assertContains(after(out, "click 160 130", 1), "[packet] c2s ob_apex:island_action", "[screen] closed Pick a colour");
        assertContains(after(out, "click 160 135", 1), "[screen] opened OneBlock Settings");
        assertContains(after(out, "click 160 210", 1), "[screen] closed OneBlock Island");
    }

    @Test
    void settingsAreSavedToTheClientConfig() throws Exception {
        Game game = new Game();
        // Clicks at 240 40 and 240 100 toggle the outline and notifications off; the click at x
        // 303 on the slider spanning 170 to 310 lands 133/140 of the way and yields scale 2.85.
        String out = game.run("join Steve", "Steve /ob menu", "click 160 135", "click 240 40", "click 240 100", "click 303 130", "screen");
        // The settings screen writes to the game folder's config file, which is read back after
        // the process ends.
        JsonObject config = JsonParser.parseString(game.read("config/ob_apex_client.json")).getAsJsonObject();
        assertFalse(config.get("show_oneblock_outline").getAsBoolean());
        assertTrue(config.get("show_oneblock_status").getAsBoolean());
        assertFalse(config.get("show_oneblock_notifications").getAsBoolean());
        assertContains(after(out, "screen", 1), "ToggleWidget 170,30 140x20 \"Disabled\"", "ToggleWidget 170,60 140x20 \"Enabled\"",
                "ScaleSliderWidget 170,120 140x20 \"Scale: 2.85\"");
    }

    @Test
    void statusHudShowsTheStageAndProgress() throws Exception {
        String out = new Game().run("join Steve", "hud", "Steve /ob menu", "hud", "click 160 210", "Steve break 192 64 0", "hud",
                "Steve /ob menu", "click 160 135", "click 303 130", "click 160 220", "hud", "Steve /ob menu", "click 160 135",
                "click 240 70", "click 160 220", "hud");
        // There is nothing on the HUD before any island exists, nor while the menu that makes it
        // is open.
        assertEquals("", after(out, "hud", 1));
        assertEquals("", after(out, "hud", 2));
        // After the first break the HUD shows the first stage's name and "1 / 10", one break out
        // of its target of ten.
        assertContains(after(out, "hud", 3), "[draw] centered 160,5 #FFFFFFFF \"Plains\"", "[draw] fill 80,19 96,31 #FFFFD700",
                "[draw] centered 160,21 #FFFFFFFF \"1 / 10\"");
        // Scaled by 2.85 around the top centre.
        assertContains(after(out, "hud", 4), "[draw] fill -68,44.9 388,79.1 #FF333333");
        // The last toggle, at 240 70, turns the status HUD off, so the stage name is no longer
        // drawn.
        assertFalse(after(out, "hud", 5).contains("Plains"), out);
    }

    @Test
    void discoveryToastShowsAndGoes() throws Exception {
        // With a data pack that makes the first break reveal an oak log, breaking the block adds a
        // discovery toast, and 100 ticks later it is gone.
        String out = new Game().file("datapacks/t/data/ob_apex/stages/stage_one.json", ServerJobsTest.LOG_STAGE)
                .run("join Steve", "Steve /ob menu", "click 160 210", "Steve break 192 64 0", "hud", "tick 100", "hud");
        assertContains(after(out, "Steve break 192 64 0", 1), "[toast] added OBAToast");
        assertContains(after(out, "hud", 1), "[draw] sprite 160,0 160x32 minecraft:toast/advancement",
                "[draw] fill 163,3 166,29 #FFFFD700", "[draw] item 168,8 1 minecraft:oak_log",
                "[draw] text 190,7 #FFFFD700 \"New discovery!\"", "[draw] text 190,18 #FFFFD700 \"Oak Log\"");
        assertContains(after(out, "hud", 2), "[toast] gone OBAToast");

        // With notifications turned off in the config file, the server still sends the toast
        // packet, but the client adds no toast.
        String off = new Game().file("config/ob_apex_client.json", "{\"show_oneblock_outline\": true, \"show_oneblock_status\": true,"
                + " \"show_oneblock_notifications\": false, \"oneblock_status_scale\": 1.0}")
                .run("join Steve", "Steve /ob menu", "Steve break 192 64 0");
        assertContains(off, "[packet] s2c ob_apex:notification_toast_payload -> Steve");
        assertFalse(off.contains("[toast]"), off);
    }

    @Test
    void jeiShowsModesAndStagesAndOpensAStageFromItsMode() throws Exception {
        // "jei click 3 13 49" clicks in view 3, the mode view, at the slot showing the stage's
        // grass block.
        String out = new Game().run("join Steve", "jei", "jei click 3 13 49");
        assertContains(out, "[jei] category ob_apex:mode: OneBlock Modes icon 1 ob_apex:menu_item catalysts ob_apex:menu_item",
                "[jei] category ob_apex:stage: OneBlock Stages icon 1 ob_apex:menu_item catalysts ob_apex:menu_item");
        String views = after(out, "jei", 1);
        assertContains(views, "[jei] view 1 OneBlock Stages: Plains", "[jei] slot 1 tooltip: Chance: 40.0% (Weight: 40)",
                "[jei] slot 3 tooltip: Has Special Actions", "[jei] scroll grid 4 columns 1 visible rows at 5 36: 4 slots",
                "[jei] view 3 OneBlock Modes: Normal", "[jei] slot 1 CATALYST at 178 4: 1 minecraft:grass_block",
                "[draw] item 5,41 1 minecraft:grass_block", "[draw] item 23,41 1 minecraft:stone",
                "[jei] tooltip at 13 49: Plains", "[jei] tooltip at 31 49: Blocks to break: 20");
        // That click opens the stage category on the stage it belongs to.
        assertContains(after(out, "jei click 3 13 49", 1), "[jei] click 3 13 49 handled", "[jei] showing OneBlock Stages",
                "OneBlock Stages: Plains");
    }
}
