/*
 * Network payload that holds a single string under the "open_menu" id. Its CODEC encodes just that
 * string and rebuilds the record from it, and method_56479 returns the shared TYPE.
 */
package dev.fenrerio.ob_apex.network;

import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record OpenGuiPayload(String data) implements class_8710 {
    public static final class_8710.class_9154<OpenGuiPayload> TYPE = new class_8710.class_9154<>(OBAConstants.of("open_menu"));
    public static final class_9139<class_2540, OpenGuiPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, OpenGuiPayload::data,
            OpenGuiPayload::new
    );

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
