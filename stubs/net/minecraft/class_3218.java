// Stand-in for Minecraft's ServerWorld (class_3218): the overworld, ticked and saved under <game>/world/.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final Path file;
    private final class_26 states;
    private final Ticks fluidTicks = new Ticks();

    /** Builds the world from <dir>/level.dat when it exists. */
    public class_3218(MinecraftServer server, Path dir) {
        super(server, false);
        file = dir.resolve("level.dat");
        states = new class_26(dir.resolve("data"));
        if (!Files.exists(file)) return;
        class_2487 nbt = class_26.read(file);
        class_2487 blockTag = nbt.method_10562("blocks");
        for (String key : blockTag.keys()) {
            String[] xyz = key.split(" ");
            class_2338 pos = new class_2338(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            blocks.put(pos, class_7923.field_41175.method_10223(class_2960.method_12829(blockTag.getString(key))).method_9564());
        }
        class_2487 entityTag = nbt.method_10562("entities");
        for (String key : entityTag.keys()) {
            class_2487 data = entityTag.method_10562(key);
            class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_12829(data.getString("id")));
            if (type == null) continue;
            class_1297 entity = type.create(this);
            entity.load(data);
            entities.put(entity.method_5667(), entity);
        }
    }

    public class_1297 method_14190(UUID uuid) { return entities.get(uuid); }

    public class_26 method_17983() { return states; }

    public Ticks method_14179() { return fluidTicks; }

    /** One server tick: every entity ticks. */
    public void tick() {
        new ArrayList<>(entities.values()).forEach(class_1297::method_5773);
    }

    /** Saves the dirty SavedData, then the blocks and the entities other than players. */
    public void save() {
        states.save();
        class_2487 blockTag = new class_2487();
        blocks.forEach((pos, state) -> blockTag.putString(pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260(), state.id().toString()));
        class_2487 entityTag = new class_2487();
        for (class_1297 e : entities.values()) if (!(e instanceof class_1657)) entityTag.method_10566(e.method_5667().toString(), e.save());
        class_2487 nbt = new class_2487();
        nbt.method_10566("blocks", blockTag);
        nbt.method_10566("entities", entityTag);
        class_26.write(file, nbt);
        System.out.println("[save] world");
    }

    /** The fluid tick scheduler: the stand-in schedules no ticks, so there is nothing to clear. */
    public static class Ticks {
        public void method_39380(class_3341 box) {}
    }
}
