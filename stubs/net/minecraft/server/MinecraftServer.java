// Stand-in for Minecraft's MinecraftServer: the overworld, players, commands and a task queue.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.*;

public class MinecraftServer {
    private final Path gameDir;
    private final class_3218 overworld;
    private final class_3324 players;
    private final class_2170 commands = new class_2170();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        Path world = gameDir.resolve("world");
        overworld = new class_3218(this, world);
        players = new class_3324(world.resolve("players"));
    }

    public class_3218 method_30002() { return overworld; }
    public class_3324 method_3760() { return players; }
    public class_2170 method_3734() { return commands; }

    public class_2168 method_3739() {
        return new class_2168(class_2165.field_17395, new class_243(0, 0, 0), class_241.field_1340, overworld, 4, "Server",
                class_2561.method_43470("Server"), this, null);
    }

    public void execute(Runnable task) { tasks.add(task); }

    /** Runs queued tasks, including ones they queue. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /**
     * Drains the task queue and then ticks only the overworld, unlike Minecraft's server tick,
     * which also advances the other dimensions, players and network connections.
     */
    public void tick() {
        runTasks();
        overworld.tick();
    }

    public void save() {
        overworld.save();
        players.save();
    }

    public class_3300 resourceManager() {
        return class_3300.of(gameDir);
    }
}
