/*
 * Wraps one OBBlockData as a network payload whose stream codec delegates entirely to
 * OBABlockData.STREAM_CODEC, and decoding passes the result straight to the record constructor.
 * The TYPE, built from the "block_cache" ID, is what method_56479 returns.
 */
package dev.fenrerio.ob_apex.network.packets;

import dev.fenrerio.ob_apex.api.data.OBBlockData;
import dev.fenrerio.ob_apex.data.OBABlockData;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record ClientBlockCache(OBBlockData data) implements class_8710 {

    public static final class_8710.class_9154<ClientBlockCache> TYPE = new class_8710.class_9154<>(OBAConstants.of("block_cache"));

    public static final class_9139<class_2540, ClientBlockCache> CODEC = class_9139.method_56434(
            OBABlockData.STREAM_CODEC,
            ClientBlockCache::data,
            ClientBlockCache::new
    );

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
