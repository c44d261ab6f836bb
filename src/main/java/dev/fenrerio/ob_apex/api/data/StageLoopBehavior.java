/*
 * Enumerates the stage loop modes, each carrying the lowercase string it is encoded as.
 */
package dev.fenrerio.ob_apex.api.data;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

import org.jetbrains.annotations.NotNull;

public enum StageLoopBehavior implements class_3542 {
    FINITE("finite"),
    INFINITE("infinite"),
    LOOP("loop"),
    RANDOM_STAGE("random_stage"),
    RANDOM_STAGE_BLOCK("random_stage_block");

    /**
     * Built from values(), so a new constant with a new id extends what the codec accepts.
     */
    public static final Codec<StageLoopBehavior> CODEC = class_3542.method_53955(StageLoopBehavior::values);

    private final String id;
    StageLoopBehavior(String id) {
        this.id = id;
    }

    @NotNull
    public String method_15434() {
        return this.id;
    }
}
