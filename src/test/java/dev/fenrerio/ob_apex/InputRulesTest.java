/*
 * Checks how island-action arguments are parsed and how the client config handles partial, full
 * and missing files. The config tests write into the shared server's config folder; withFile keeps
 * the file's earlier bytes and puts them back, or deletes the file, when the body ends, so other
 * tests see the config they started with.
 */
package dev.fenrerio.ob_apex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import dev.architectury.platform.Platform;
import dev.fenrerio.ob_apex.client.ClientConfig;
import dev.fenrerio.ob_apex.data.IslandAction;

import java.nio.file.Files;
import java.nio.file.Path;

import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Island-action arguments and the client config's fallbacks (the server config's are run through the game). */
class InputRulesTest {

    @BeforeAll
    static void start() throws Exception {
        Mod.server();
    }

    @Test
    void islandActionsParseTheirArguments() {
        // Teleport expects three space-separated numbers and returns them as a vector.
        assertEquals(new Vector3d(10, 64, -5), IslandAction.Teleport.parse("10 64 -5"));
        // Null and blank input give null rather than an error.
        assertNull(IslandAction.Teleport.parse(null));
        assertNull(IslandAction.Teleport.parse("  "));
        // Two parts fail with a runtime exception, and a word in place of a number fails as a
        // NumberFormatException.
        assertThrows(RuntimeException.class, () -> IslandAction.Teleport.parse("10 64"));
        assertThrows(NumberFormatException.class, () -> IslandAction.Teleport.parse("10 up -5"));
        // ChangeColor reads a decimal integer; a name such as "gold" is not a number and throws.
        assertEquals(Integer.valueOf(0x12AB34), IslandAction.ChangeColor.parse(String.valueOf(0x12AB34)));
        assertThrows(NumberFormatException.class, () -> IslandAction.ChangeColor.parse("gold"));
    }

    /** Runs body with the config file set to each content in turn (null: no file), then puts the file back. */
    private static void withFile(String name, Runnable body) throws Exception {
        Path file = Platform.getConfigFolder().resolve(name);
        // The earlier bytes are read before the body runs; null means there was no file, so the
        // finally block deletes whatever the body left behind.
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
            // Null deletes the file, so a test can check what loading does without one.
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
    void clientConfigFallsBackToDefaults() throws Exception {
        String name = "ob_apex_client.json";
        ClientConfig.getInstance();
        withFile(name, () -> {
            // The file names only one key: loading yields every default, even outline true
            // although the file says false, so the file's partial values are not mixed with
            // defaults.
            write(name, "{\"show_oneblock_outline\": false}");
            ClientConfig config = ClientConfig.load();
            assertTrue(config.getShowOneBlockOutline());
            assertTrue(config.getShowOneBlockStatus());
            assertTrue(config.getShowOneBlockNotifications());
            assertEquals(1.0f, config.getOneBlockStatusScale());

            // When all four keys are present, each value is taken as written.
            write(name, """
                    {"show_oneblock_outline": false, "show_oneblock_status": true,
                     "show_oneblock_notifications": false, "oneblock_status_scale": 2.5}""");
            config = ClientConfig.load();
            assertFalse(config.getShowOneBlockOutline());
            assertTrue(config.getShowOneBlockStatus());
            assertFalse(config.getShowOneBlockNotifications());
            assertEquals(2.5f, config.getOneBlockStatusScale());

            // Without a file, loading gives defaults and writes a complete file with all four
            // default values.
            write(name, null);
            assertTrue(ClientConfig.load().getShowOneBlockOutline());
            assertEquals(JsonParser.parseString("""
                    {"show_oneblock_outline": true, "show_oneblock_status": true,
                     "show_oneblock_notifications": true, "oneblock_status_scale": 1.0}"""), JsonParser.parseString(read(name)));
        });
    }
}
