// Stand-in for Minecraft's JsonDataLoader (class_4309): reads data/<ns>/<dir>/<path>.json as <ns>:<path>.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_4309 extends class_4080 {
    private final Gson gson;
    private final String dir;

    public class_4309(Gson gson, String dir) {
        this.gson = gson;
        this.dir = dir;
    }

    /** A file that does not parse is printed and skipped. */
    protected Map<class_2960, JsonElement> method_20731(class_3300 manager, class_3695 profiler) {
        Map<class_2960, JsonElement> out = new LinkedHashMap<>();
        for (Map.Entry<class_2960, Path> e : manager.find(dir).entrySet()) {
            try (Reader r = Files.newBufferedReader(e.getValue())) {
                JsonElement json = gson.fromJson(r, JsonElement.class);
                if (json == null) throw new IllegalStateException("empty file");
                out.put(e.getKey(), json);
            } catch (Exception ex) {
                // Printed to standard output here; Minecraft logs the failure as an error and
                // likewise skips the file.
                System.out.println("[data] skipped " + e.getKey() + " in " + dir + ": " + ex.getMessage());
            }
        }
        return out;
    }
}
