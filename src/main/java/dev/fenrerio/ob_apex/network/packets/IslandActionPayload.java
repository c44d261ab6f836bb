/*
 * Carries an IslandAction plus a free-form string argument as a network payload. The action
 * travels as its enum ordinal and is mapped back by actionById, while the string uses
 * class_9135.field_48554. The one-argument constructor supplies an empty string for actions that
 * need no data.
 */
package dev.fenrerio.ob_apex.network.packets;

import dev.fenrerio.ob_apex.data.IslandAction;
import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record IslandActionPayload(IslandAction action, String data) implements class_8710 {

    public static final class_8710.class_9154<IslandActionPayload> TYPE = new class_8710.class_9154<>(OBAConstants.of("island_action"));

    // The action is sent as its ordinal
    public static final class_9139<class_2540, IslandActionPayload> CODEC = class_9139.method_56435(
        class_9135.method_56375(IslandActionPayload::actionById, Enum::ordinal),
        IslandActionPayload::action,
        class_9135.field_48554,
        IslandActionPayload::data,
        IslandActionPayload::new
    );

    public IslandActionPayload(IslandAction action) {
        this(action, "");
    }

    /**
     * The range check turns a bad ordinal into an IllegalArgumentException instead of an array
     * index error: with N constants only 0 to N-1 pass, so -1 or N is rejected. Since ordinals are
     * the wire format, both sides need the same constant order.
     */
    private static IslandAction actionById(int id) {
        IslandAction[] actions = IslandAction.values();
        if (id < 0 || id >= actions.length) {
            throw new IllegalArgumentException("Unknown island action: " + id);
        }
        return actions[id];
    }

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
