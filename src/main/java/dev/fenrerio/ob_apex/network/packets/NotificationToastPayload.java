/*
 * Bundles a title and description (class_2561), an icon stack (class_1799) and an int color into
 * one payload. Its codec is typed on class_9129 buffers, unlike the class_2540 payloads, and
 * writes the four parts in record order.
 */
package dev.fenrerio.ob_apex.network.packets;

import dev.fenrerio.ob_apex.libs.OBAConstants;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record NotificationToastPayload(class_2561 title, class_2561 description, class_1799 icon, int color) implements class_8710 {

    public static final class_8710.class_9154<NotificationToastPayload> TYPE = new class_8710.class_9154<>(OBAConstants.of("notification_toast_payload"));

    /**
     * The argument order fixes the wire order, title, description, icon, color; swapping the two
     * entries that share class_8824.field_48540 would still compile but exchange title and
     * description on decode.
     */
    public static final class_9139<class_9129, NotificationToastPayload> CODEC = class_9139.method_56905(
        class_8824.field_48540,
        NotificationToastPayload::title,
        class_8824.field_48540,
        NotificationToastPayload::description,
        class_1799.field_49268,
        NotificationToastPayload::icon,
        class_9135.field_49675,
        NotificationToastPayload::color,
        NotificationToastPayload::new
    );

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
