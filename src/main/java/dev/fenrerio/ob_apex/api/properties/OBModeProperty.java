/*
 * Typed mode property key: id, default, codec, runtime class, and string parsing and formatting.
 */
package dev.fenrerio.ob_apex.api.properties;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;

public interface OBModeProperty<T> {
    class_2960 getID();
    T getDefaultValue();
    T parse(String value);
    Codec<T> getCodec();
    String getStringValue(T value);
    Class<T> getType();
}
