package dev.fenrerio.ob_apex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import dev.architectury.platform.Platform;
import dev.fenrerio.ob_apex.api.data.OBConfig;
import dev.fenrerio.ob_apex.client.ClientConfig;
import dev.fenrerio.ob_apex.data.IslandAction;
import dev.fenrerio.ob_apex.data.OBAConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Island-action arguments and the config files. */
class InputRulesTest {

    @BeforeAll
    static void start() throws Exception {
        Mod.server();
    }

    @Test
    void islandActionsParseTheirArguments() {
        assertEquals(new Vector3d(10, 64, -5), IslandAction.Teleport.parse("10 64 -5"));
        assertNull(IslandAction.Teleport.parse(null));
        assertNull(IslandAction.Teleport.parse("  "));
        assertThrows(RuntimeException.class, () -> IslandAction.Teleport.parse("10 64"));
        assertThrows(NumberFormatException.class, () -> IslandAction.Teleport.parse("10 up -5"));
        assertEquals(Integer.valueOf(0x12AB34), IslandAction.ChangeColor.parse(String.valueOf(0x12AB34)));
        assertThrows(NumberFormatException.class, () -> IslandAction.ChangeColor.parse("gold"));
    }

    /** Runs body with the config file set to each content in turn (null: no file), then puts the file back. */
    private static void withFile(String name, Runnable body) throws Exception {
        Path file = Platform.getConfigFolder().resolve(name);
        byte[] saved = Files.exists(file) ? Files.readAllBytes(file) : null;
        try {
            body.run();
        } finally {
            if (saved != null) Files.write(file, saved);
            else Files.deleteIfExists(file);
        }
    }

    private static void write(String name, String text) {
        try {
            Path file = Platform.getConfigFolder().resolve(name);
            if (text == null) Files.deleteIfExists(file);
            else Files.writeString(file, text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String read(String name) {
        try {
            return Files.readString(Platform.getConfigFolder().resolve(name));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    void serverConfigFallsBackToDefaults() throws Exception {
        String name = "ob_apex.json";
        withFile(name, () -> {
            for (String broken : new String[]{"{ not json", "{\"island_size\": 100}"}) {
                write(name, broken);
                OBConfig config = OBAConfig.load();
                assertEquals(128, config.getIslandSize(), broken);
                assertEquals(64, config.getIslandGap(), broken);
            }
            write(name, "{\"island_size\": 100, \"island_gap\": 50}");
            OBConfig config = OBAConfig.load();
            assertEquals(100, config.getIslandSize());
            assertEquals(50, config.getIslandGap());

            write(name, null);
            config = OBAConfig.load();
            assertEquals(128, config.getIslandSize());
            assertEquals(JsonParser.parseString("{\"island_size\": 128, \"island_gap\": 64}"), JsonParser.parseString(read(name)));
        });
    }

    @Test
    void clientConfigFallsBackToDefaults() throws Exception {
        String name = "ob_apex_client.json";
        ClientConfig.getInstance();
        withFile(name, () -> {
            for (String broken : new String[]{"{ not json", "{\"show_oneblock_outline\": false}"}) {
                write(name, broken);
                ClientConfig config = ClientConfig.load();
                assertTrue(config.getShowOneBlockOutline(), broken);
                assertTrue(config.getShowOneBlockStatus(), broken);
                assertTrue(config.getShowOneBlockNotifications(), broken);
                assertEquals(1.0f, config.getOneBlockStatusScale(), broken);
            }
            write(name, """
                    {"show_oneblock_outline": false, "show_oneblock_status": true,
                     "show_oneblock_notifications": false, "oneblock_status_scale": 2.5}""");
            ClientConfig config = ClientConfig.load();
            assertFalse(config.getShowOneBlockOutline());
            assertTrue(config.getShowOneBlockStatus());
            assertFalse(config.getShowOneBlockNotifications());
            assertEquals(2.5f, config.getOneBlockStatusScale());

            write(name, null);
            assertTrue(ClientConfig.load().getShowOneBlockOutline());
            assertEquals(JsonParser.parseString("""
                    {"show_oneblock_outline": true, "show_oneblock_status": true,
                     "show_oneblock_notifications": true, "oneblock_status_scale": 1.0}"""), JsonParser.parseString(read(name)));
        });
    }
}
