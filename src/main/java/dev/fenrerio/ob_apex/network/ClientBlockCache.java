/*
 * Network payload that carries a pos and an int color under the "block_cache" id. CODEC writes pos
 * and then color, and rebuilds the record through its canonical constructor.
 */
package dev.fenrerio.ob_apex.network;

import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record ClientBlockCache(class_2338 pos, int color) implements class_8710 {
    public static final class_8710.class_9154<ClientBlockCache> TYPE = new class_8710.class_9154<>(OBAConstants.of("block_cache"));
    public static final class_9139<class_2540, ClientBlockCache> CODEC = class_9139.method_56435(
            class_2338.field_48404, ClientBlockCache::pos,
            class_9135.field_49675, ClientBlockCache::color,
            ClientBlockCache::new
    );

    /**
     * Returns the shared TYPE constant, so every instance reports the same id.
     */
    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
