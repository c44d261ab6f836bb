package dev.fenrerio.ob_apex;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in game the way the README does (net.minecraft.client.main.Main, which loads the
 * mod from fabric.mod.json) in a game folder of its own, feeds it input lines and returns what it
 * printed. Running it again on the same folder is a restart.
 */
final class Game {
    final Path dir;

    Game() throws Exception {
        dir = Files.createTempDirectory("ob_apex-game");
    }

    /** Writes a file under the game folder, e.g. a data pack or a config. */
    Game file(String path, String text) throws Exception {
        Path file = dir.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
        return this;
    }

    String read(String path) throws Exception {
        return Files.readString(dir.resolve(path));
    }

    String run(String... lines) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dgame.dir=" + dir, "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .redirectErrorStream(true).start();
        try (var input = process.getOutputStream()) {
            input.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
        return output;
    }

    static void assertContains(String output, String... parts) {
        for (String part : parts) {
            if (!output.contains(part)) fail("missing: " + part + "\n" + output);
        }
    }

    /** What the n-th (from 1) occurrence of the input line printed, up to the next input line. */
    static String after(String output, String input, int n) {
        int at = -1;
        for (int i = 0; i < n; i++) at = output.indexOf("[input] " + input + "\n", at + 1);
        assertTrue(at >= 0, output);
        int start = output.indexOf('\n', at) + 1;
        int end = output.indexOf("[input] ", start);
        return output.substring(start, end < 0 ? output.length() : end);
    }
}
