// Stand-in for arrowlib's ArrowValidationUtils: a mod is present if a fabric.mod.json declares its id.
package dev.fenrerio.arrowlib.libs;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class ArrowValidationUtils {
    public static void checkStatus(String modId) {
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonElement json = JsonParser.parseReader(in);
                    if (json.isJsonObject() && json.getAsJsonObject().has("id")
                            && modId.equals(json.getAsJsonObject().get("id").getAsString())) return;
                } catch (RuntimeException ignored) {
                    // an unreadable fabric.mod.json declares nothing
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json files", e);
        }
        throw new IllegalStateException("Mod " + modId + " is not present: no fabric.mod.json declares it");
    }
}
