/*
 * Exercises code the running game reaches on its own: an addon's use of the API, the marker
 * entity's ticks, colour sliders and an invisible button, and the two mixins. Each mixin is
 * checked by reading the mod's mixin config and loading the named class, then by calling the code
 * it leads to directly. All tests share one server, started once by Mod.server(), and make islands
 * for distinct player names so they do not collide. printed() captures console lines written by
 * game code so assertions can match them.
 */
package dev.fenrerio.ob_apex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.JsonOps;

import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.networking.NetworkManager;
import dev.fenrerio.ob_apex.api.OneBlockApexAPI;
import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.api.data.OBTeamData;
import dev.fenrerio.ob_apex.api.data.StageLoopBehavior;
import dev.fenrerio.ob_apex.api.events.DiscoveredResultEvent;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.api.stages.outcomes.OBOutcome;
import dev.fenrerio.ob_apex.client.ClientConfig;
import dev.fenrerio.ob_apex.client.render.OBHighlightRenderer;
import dev.fenrerio.ob_apex.client.screens.widgets.HorizontalColorSlider;
import dev.fenrerio.ob_apex.client.screens.widgets.InvisibleButton;
import dev.fenrerio.ob_apex.client.screens.widgets.VerticalColorSlider;
import dev.fenrerio.ob_apex.data.IslandAction;
import dev.fenrerio.ob_apex.entity.OBAEntity;
import dev.fenrerio.ob_apex.libs.BuiltInModes;
import dev.fenrerio.ob_apex.libs.BuiltInProperties;
import dev.fenrerio.ob_apex.managers.OBAManager;
import dev.fenrerio.ob_apex.network.packets.IslandActionPayload;
import dev.fenrerio.ob_apex.registries.OBAEntityRegistry;
import dev.fenrerio.ob_apex.stages.OBAStage;
import dev.fenrerio.ob_apex.stages.outcomes.CommandOutcome;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Jobs reached from inside the running game: an addon's calls, entity ticks, widgets of other screens, and the two
 * mixins, which no stand-in applies, followed through the code they call.
 */
class AddonJobsTest {

    @BeforeAll
    static void start() throws Exception {
        // Starts the shared server before any test, since every test reads its overworld or its
        // player manager.
        Mod.server();
    }

    static class_2680 block(String id) {
        // Resolves the id through class_7923.field_41175 and returns that entry's method_9564
        // state; callers pass bare ids such as "water" or "stone".
        return class_7923.field_41175.method_10223(class_2960.method_60656(id)).method_9564();
    }

    static String printed(Runnable action) {
        // Keeps the real stream so the finally block can restore it even when the action throws;
        // otherwise later tests would print into a dead buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    /** Makes NAME the player of this JVM's client and returns their server player. */
    static class_3222 local(String name) throws Exception {
        class_3222 player = Mod.player(name);
        // Installs a fresh class_746 as the client's field_1724, so client-side calls such as
        // NetworkManager.sendToServer and the outline renderer act for this player.
        class_310.method_1551().field_1724 = new class_746(player.method_51469(), name);
        return player;
    }

    static JsonObject mixinConfig() throws Exception {
        ClassLoader loader = AddonJobsTest.class.getClassLoader();
        // Reads fabric.mod.json from the test classpath and takes the first entry of its "mixins"
        // array as the name of the mixin config, which is then parsed in turn.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        String config = mod.getAsJsonArray("mixins").get(0).getAsString();
        return JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream(config))).getAsJsonObject();
    }

    static void assertMixin(String side, String name) throws Exception {
        JsonObject config = mixinConfig();
        // The side key selects which array of the config must list the mixin; the whole config
        // goes into the failure message to show what was listed instead.
        assertTrue(config.getAsJsonArray(side).contains(new JsonPrimitive(name)), config.toString());
        // Loads package plus name, so a listed mixin whose class does not exist fails with
        // ClassNotFoundException.
        Class.forName(config.get("package").getAsString() + "." + name);
    }

    @Test
    void markerEntityHandlesTheBlockGoneAndReloadsItsOwner() throws Exception {
        MinecraftServer server = Mod.server();
        class_3218 world = server.method_30002();
        // The island is created with its marker entity, found by the UUID the block data stores.
        OBBlockData data = OBAManager.createOneBlock(Mod.player("Marker"));
        class_2338 pos = data.getPos();
        OBAEntity marker = (OBAEntity) world.method_14190(data.getBlockEntityID());

        world.method_8652(pos, block("water"), 3);
        // Two ticks give the marker time to notice the change; replacing the block with water must
        // not count as a break, so progress stays 0.
        server.tick();
        server.tick();
        assertEquals(0, data.getStageProgress());
        // Turning the position to air counts as one break: progress goes to 1 and the state read
        // back at pos fails method_26215, so the block was put back.
        world.method_8652(pos, block("air"), 3);
        server.tick();
        server.tick();
        assertEquals(1, data.getStageProgress());
        assertFalse(world.method_8320(pos).method_26215());

        // A copy rebuilt from the marker's saved form has no block data yet; it is only looked up
        // again on the first tick, which must find the very same data object.
        OBAEntity reloaded = OBAEntityRegistry.OBA_ENTITY.get().create(world);
        reloaded.load(marker.save());
        assertNull(reloaded.getObBlockData());
        reloaded.method_5773();
        assertSame(data, reloaded.getObBlockData());
    }

    @Test
    void bucketMixinIsDeclaredForBothSides() throws Exception {
        assertMixin("mixins", "BucketItemMixin");
    }

    @Test
    void badColourAndTeleportsOffAllowedIslandsAreIgnored() throws Exception {
        class_3222 player = local("Painter");
        OBBlockData data = OBAManager.createOneBlock(player);
        // Saving first means the captured save further down shows that the colour change caused a
        // new write of oneblock_apex_data.
        Mod.server().save();
        // "0x12" is not a decimal number, so ChangeColor rejects it and the colour keeps its
        // initial 0xFFD700.
        NetworkManager.sendToServer(new IslandActionPayload(IslandAction.ChangeColor, "0x12"));
        assertEquals(0xFFD700, data.getColor());
        // Decimal text is accepted as is: "4660" is 0x1234.
        NetworkManager.sendToServer(new IslandActionPayload(IslandAction.ChangeColor, "4660"));
        assertEquals(4660, data.getColor());
        assertTrue(printed(Mod.server()::save).contains("[save] oneblock_apex_data"));

        int x = data.getPos().method_10263() + 3, z = data.getPos().method_10260();
        NetworkManager.sendToServer(new IslandActionPayload(IslandAction.Teleport, x + " 70 " + z));
        // A target three blocks east of the island origin lands the player at x + 0.5, the centre
        // of that block.
        assertEquals(x + 0.5, player.method_23317());
        class_2338 foreign = OBAManager.createOneBlock(Mod.player("Neighbour")).getPos();
        // Targets on another player's island and at 0 70 0, which lies outside every island, are
        // both ignored, so the player's x is unchanged.
        NetworkManager.sendToServer(new IslandActionPayload(IslandAction.Teleport, foreign.method_10263() + " 70 " + foreign.method_10260()));
        NetworkManager.sendToServer(new IslandActionPayload(IslandAction.Teleport, "0 70 0"));
        assertEquals(x + 0.5, player.method_23317());
    }

    @Test
    void outlineMixinIsDeclaredForTheClientAndDrawsInTheIslandColour() throws Exception {
        assertMixin("client", "LevelRendererMixin");
        local("Viewer");
        String on = printed(() -> OBHighlightRenderer.render(new class_2338(0, 64, 0), 0x00FF00, new class_4587()));
        // The box colour is the island colour 0x00FF00 with D9 put in front as its top byte.
        assertTrue(on.contains("[render] box") && on.contains("#D900FF00"), on);
        // The client config is a shared singleton, so the outline setting is switched back in
        // finally; otherwise later tests would draw nothing.
        ClientConfig.getInstance().setShowOneBlockOutline(false);
        try {
            assertEquals("", printed(() -> OBHighlightRenderer.render(new class_2338(0, 64, 0), 0x00FF00, new class_4587())));
        } finally {
            ClientConfig.getInstance().setShowOneBlockOutline(true);
        }
    }

    @Test
    void addonUsesTheApiOutcomesEventsAndTeams() throws Exception {
        MinecraftServer server = Mod.server();
        class_3218 world = server.method_30002();
        OneBlockApexAPI api = OneBlockApexAPI.instance();
        assertSame(BuiltInModes.NORMAL, api.getModeRegistry().get(class_2960.method_60655("ob_apex", "normal")));
        assertEquals(StageLoopBehavior.FINITE, BuiltInModes.NORMAL.getProperty(BuiltInProperties.STAGE_LOOP_BEHAVIOR));
        assertTrue(BuiltInModes.NORMAL.getProperty(BuiltInProperties.CAN_DIE));

        class_3222 owner = Mod.player("Owner");
        // A command outcome parsed from JSON, whose command uses the {player_name} and {x}
        // placeholders.
        OBOutcome outcome = OBOutcome.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
                "{\"type\": \"ob_apex:command\", \"blockID\": \"minecraft:stone\", \"commands\": [\"ob {player_name} {x}\"]}")).getOrThrow();
        assertInstanceOf(CommandOutcome.class, outcome);
        class_2338 pos = new class_2338(5000, 70, 5000);
        String out = printed(() -> {
            outcome.trigger(world, pos, owner);
            // runTasks runs the queued server work, so the command's output is captured inside
            // printed().
            server.runTasks();
        });
        // The placeholders are filled from the player named Owner and pos.x 5000; "ob" is not a
        // registered command, so the server reports it as unknown, which proves the command was
        // run.
        assertTrue(out.contains("Unknown command: ob Owner 5000"), out);
        assertSame(block("stone").method_26204(), world.method_8320(pos).method_26204());

        List<class_2960> discovered = new ArrayList<>();
        // The listener stays registered for the rest of the run; it only records the ids it is
        // given.
        DiscoveredResultEvent.EVENT.register((player, id) -> discovered.add(id));
        OBBlockData island = OBAManager.createOneBlock(owner);
        // The first break on a new island reveals exactly one result, which is stored as learned
        // in the island's progression data.
        OBAManager.handleBlockBreak(owner, island);
        assertEquals(1, discovered.size());
        assertNotNull(island.getProgressionData().getLearnedResult(discovered.get(0)));

        class_3222 member = Mod.player("Member");
        OBTeamData team = OBAManager.createTeam(owner);
        team.addPlayer(member.method_5667());
        api.getPlayerManager().getOrCreatePlayerData(member.method_5667()).setTeamID(team.getTeamID());
        // After joining the team, the member resolves to the owner's island object.
        assertSame(island, OBAManager.getBlockData(member));
        class_2338 next = island.getPos().method_10084().method_10084();
        // Two blocks above the island origin, a place by the member is not cancelled, because team
        // members are allowed players.
        assertFalse(BlockEvent.PLACE.invoker().placeBlock(world, next, block("dirt"), member).isFalse());

        server.save();
        OBAManager.removeOneBlock(owner);
        // Removing the island marks the data for saving again, so the next save writes
        // oneblock_apex_data.
        assertTrue(printed(server::save).contains("[save] oneblock_apex_data"));
        OBStage built = OBAStage.builder().name("Extra").add(class_2960.method_60656("oak_log"), 1).build();
        // A built stage uses its name as the display item's name.
        assertEquals("Extra", built.getDisplayItem().method_7954().getString());
    }

    @Test
    void colourSlidersAndInvisibleButtonReportClicks() {
        List<Double> values = new ArrayList<>();
        HorizontalColorSlider horizontal = new HorizontalColorSlider(10, 10, 100, 10, 0, 0, () -> 0x00FF00, values::add);
        horizontal.method_25402(60, 15, 0);
        horizontal.method_25403(500, 15, 0, 440, 0);
        VerticalColorSlider vertical = new VerticalColorSlider(10, 10, 10, 100, 2, 0, () -> 0x00FF00, values::add);
        vertical.method_25402(15, 35, 0);
        // Values come from where the call lands on the track: x 60 on a track from 10 with width
        // 100 gives 50/100 = 0.5; the drag to x 500 is clamped to 1.0; y 35 on the vertical track
        // from 10 with height 100 gives 25/100 = 0.25.
        assertEquals(List.of(0.5, 1.0, 0.25), values);

        class_332 graphics = new class_332(class_310.method_1551());
        horizontal.method_25394(graphics, 0, 0, 0);
        vertical.method_25394(graphics, 0, 0, 0);
        // The first and last one-pixel columns of the horizontal slider are drawn in different
        // colours.
        assertTrue(graphics.calls.contains("fill 10,10 11,20 #FF00FF00") && graphics.calls.contains("fill 109,10 110,20 #FFFFFF00"),
                graphics.calls.toString());
        assertTrue(graphics.calls.contains("fill 10,10 20,11 #FF00FF00") && graphics.calls.contains("fill 10,109 20,110 #FF00FFFF"),
                graphics.calls.toString());

        int[] pressed = {0};
        InvisibleButton button = new InvisibleButton(0, 0, 20, 20, b -> pressed[0]++);
        class_332 empty = new class_332(class_310.method_1551());
        button.method_25394(empty, 0, 0, 0);
        assertTrue(button.method_25402(5, 5, 0));
        assertEquals(1, pressed[0]);
        // The button draws nothing at all, yet a call inside its 20×20 area returns true and runs
        // the action once.
        assertEquals(List.of(), empty.calls);
    }
}
