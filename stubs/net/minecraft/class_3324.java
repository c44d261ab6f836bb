// Stand-in for Minecraft's PlayerManager (class_3324): the players online; their data kept under <world>/players/.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final Path dir;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(Path dir) {
        this.dir = dir;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public List<class_3222> method_14571() { return players; }

    /** A player joins: their saved position, tags and inventory come back; they enter the world. */
    public void add(class_3222 player) {
        Path file = dir.resolve(player.method_5667() + ".dat");
        if (Files.exists(file)) player.load(class_26.read(file));
        players.add(player);
        player.method_51469().entities.put(player.method_5667(), player);
    }

    public void save() {
        for (class_3222 p : players) class_26.write(dir.resolve(p.method_5667() + ".dat"), p.save());
    }
}
