// Stand-in for Minecraft's MutableText (class_5250): literal or translatable text with a style.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");
    private static Map<String, String> lang;
    private final String text;
    private final String key;
    private final String fallback;
    private final Object[] args;
    private class_2583 style = class_2583.EMPTY;

    /** Literal text when key is null; else a translation key, shown as fallback (or the key) when unknown. */
    class_5250(String text, String key, String fallback, Object... args) {
        this.text = text;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = style.with(formatting);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        // Only en_us entries read from the class path are used here, not the game's selected
        // language or resource packs.
        String pattern = lang().get(key);
        if (pattern == null) return fallback != null ? fallback : key;
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // An index past the arguments becomes an empty string here; Minecraft instead fails
            // the translation and shows the untranslated pattern.
            Object arg = i < args.length ? args[i] : "";
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof class_2561 t ? t.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString().replace("%%", "%");
    }

    @Override
    public String toString() {
        return getString();
    }

    /** Every assets/<ns>/lang/en_us.json on the class path, merged. */
    private static synchronized Map<String, String> lang() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        for (Path root : class_3300.classpath("assets")) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path ns : namespaces.toList()) {
                    Path file = ns.resolve("lang").resolve("en_us.json");
                    if (!Files.isRegularFile(file)) continue;
                    try (Reader r = Files.newBufferedReader(file)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet())
                            lang.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return lang;
    }
}
