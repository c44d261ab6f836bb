// Stand-in for Architectury's Platform: only the config folder, <game.dir>/config.
package dev.architectury.platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Platform {
    public static Path getConfigFolder() {
        // From property game.dir, not the mod loader.
        Path dir = Path.of(System.getProperty("game.dir", "run"), "config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
