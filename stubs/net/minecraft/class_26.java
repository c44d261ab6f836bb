// Stand-in for Minecraft's PersistentStateManager (class_26): named SavedData under <world>/data/.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<String, class_18> states = new LinkedHashMap<>();

    class_26(Path dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String name) {
        return (T) states.computeIfAbsent(name, n -> {
            Path file = dir.resolve(n + ".dat");
            // Reads with a null registry lookup, where Minecraft passes the world's registries.
            return Files.exists(file) ? type.load().apply(read(file), null) : type.create().get();
        });
    }

    /** Writes every dirty state to <world>/data/<name>.dat. */
    public void save() {
        states.forEach((name, state) -> {
            if (!state.dirty) return;
            // Writes with a null registry lookup too, unlike Minecraft, which passes the world's
            // registries.
            write(dir.resolve(name + ".dat"), state.method_75(new class_2487(), null));
            state.dirty = false;
            System.out.println("[save] " + name);
        });
    }

    static class_2487 read(Path file) {
        return class_2487.read(file);
    }

    static void write(Path file, class_2487 nbt) {
        class_2487.write(file, nbt);
    }
}
