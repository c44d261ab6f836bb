/*
 * Ships the whole mode, stage and result maps, each keyed by class_2960 ID, in one payload, which
 * OBAEventRegistry sends to each joining player. Each map is written as class_2960.field_48267
 * keys paired with values whose Codec is adapted by class_9135.method_56368, and each is read back
 * into a new HashMap.
 */
package dev.fenrerio.ob_apex.network.packets;

import dev.fenrerio.ob_apex.api.data.OBAResult;
import dev.fenrerio.ob_apex.api.modes.OBMode;
import dev.fenrerio.ob_apex.api.stages.OBStage;
import dev.fenrerio.ob_apex.libs.OBAConstants;
import dev.fenrerio.ob_apex.modes.OBAMode;
import dev.fenrerio.ob_apex.stages.OBAStage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record SyncOneBlockDataPayload(
    Map<class_2960, OBMode> modes,
    Map<class_2960, OBStage> stages,
    Map<class_2960, OBAResult> results
) implements class_8710 {

    public static final class_8710.class_9154<SyncOneBlockDataPayload> TYPE = new class_8710.class_9154<>(OBAConstants.of("data_sync"));

    /**
     * Because OBAMode.CODEC always builds OBAMode, decoded modes are OBAMode instances whatever
     * OBMode type was registered on the sending side. The three map codecs run in the order
     * listed, so modes, then stages, then results on the wire.
     */
    public static final class_9139<class_9129, SyncOneBlockDataPayload> CODEC = class_9139.method_56436(
            class_9135.method_56377(HashMap::new, class_2960.field_48267, class_9135.method_56368(OBAMode.CODEC)),
            SyncOneBlockDataPayload::modes,

            class_9135.method_56377(HashMap::new, class_2960.field_48267, class_9135.method_56368(OBAStage.CODEC)),
            SyncOneBlockDataPayload::stages,

            class_9135.method_56377(HashMap::new, class_2960.field_48267, class_9135.method_56368(OBAResult.CODEC)),
            SyncOneBlockDataPayload::results,

            SyncOneBlockDataPayload::new
    );

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
