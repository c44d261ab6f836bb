/*
 * Describes one typed mode property through its ID, Java class, default value, string parser and
 * Codec, and OBAMode uses the ID as its map key and the default as the fallback. The static
 * factories pair each supported type with the matching parser and Codec. parse turns text into a
 * value, while getStringValue goes back the other way through toString.
 */
package dev.fenrerio.ob_apex.properties;

import com.mojang.serialization.Codec;

import dev.fenrerio.ob_apex.api.properties.OBModeProperty;

import java.util.function.Function;

import net.minecraft.class_2960;

public final class OBAModeProperty<T> implements OBModeProperty<T> {

    private final class_2960 id;
    private final Class<T> type;
    private final T defaultValue;
    private final Function<String, T> parser;
    private final Codec<T> codec;

    public OBAModeProperty(class_2960 id, Class<T> type, T defaultValue, Function<String, T> parser, Codec<T> codec) {
        this.id = id;
        this.type = type;
        this.defaultValue = defaultValue;
        this.parser = parser;
        this.codec = codec;
    }

    @Override
    public class_2960 getID() {
        return this.id;
    }

    @Override
    public T getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public T parse(String value) {
        // Any exception from the parser gives the default instead of propagating, e.g. ofInt's
        // parse("abc") hits a NumberFormatException and returns the default.
        try {
            return this.parser.apply(value);
        } catch (Exception e) {
            return this.defaultValue;
        }
    }

    @Override
    public Codec<T> getCodec() {
        return codec;
    }

    @Override
    public String getStringValue(T value) {
        // A null value throws NullPointerException here.
        return value.toString();
    }

    @Override
    public Class<T> getType() {
        return this.type;
    }

    public static OBAModeProperty<Integer> ofInt(class_2960 id, Integer defaultValue) {
        return new OBAModeProperty<>(id, Integer.class, defaultValue, Integer::parseInt, Codec.INT);
    }

    public static OBAModeProperty<Float> ofFloat(class_2960 id, Float defaultValue) {
        return new OBAModeProperty<>(id, Float.class, defaultValue, Float::parseFloat, Codec.FLOAT);
    }

    /**
     * Boolean.parseBoolean never throws, so any text other than "true" in some letter case, such
     * as "yes", yields false rather than the default.
     */
    public static OBAModeProperty<Boolean> ofBool(class_2960 id, boolean defaultValue) {
        return new OBAModeProperty<>(id, Boolean.class, defaultValue, Boolean::parseBoolean, Codec.BOOL);
    }

    public static OBAModeProperty<String> ofString(class_2960 id, String defaultValue) {
        // The identity parser never fails, so parse returns the input text unchanged.
        return new OBAModeProperty<>(id, String.class, defaultValue, s -> s, Codec.STRING);
    }
}
