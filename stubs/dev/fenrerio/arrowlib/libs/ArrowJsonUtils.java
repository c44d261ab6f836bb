// Stand-in for arrowlib's ArrowJsonUtils: JSON files in a folder, with a default when missing or broken.
package dev.fenrerio.arrowlib.libs;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ArrowJsonUtils {
    public static void saveToJson(File dir, String name, JsonElement json) {
        dir.mkdirs();
        try (Writer out = Files.newBufferedWriter(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            ArrowConstants.makeGSON().toJson(json, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonElement loadFromJson(File dir, String name, JsonElement defaultJson) {
        File file = new File(dir, name);
        if (!file.exists()) {
            saveToJson(dir, name, defaultJson);
            return defaultJson;
        }
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonReader reader = new JsonReader(in);
            reader.setStrictness(Strictness.STRICT);
            JsonElement json = JsonParser.parseReader(reader);
            return json.isJsonNull() ? defaultJson : json;
        } catch (IOException | RuntimeException e) {
            return defaultJson;
        }
    }
}
