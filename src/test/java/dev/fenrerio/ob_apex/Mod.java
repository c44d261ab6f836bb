package dev.fenrerio.ob_apex;

import java.nio.file.Files;

import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

/**
 * The mod started once in this test JVM the way the game starts it (its fabric.mod.json entrypoints,
 * behind its status check, then the data packs), for tests that call the mod as an addon would.
 */
final class Mod {
    private static MinecraftServer server;

    static synchronized MinecraftServer server() throws Exception {
        if (server == null) server = Main.start(Files.createTempDirectory("ob_apex-mod"));
        return server;
    }

    /** A player in the overworld who has not joined through the host. */
    static class_3222 player(String name) throws Exception {
        MinecraftServer server = server();
        class_3222 player = new class_3222(server, server.method_30002(), name);
        server.method_3760().add(player);
        return player;
    }
}
