/*
 * Notification toast built either from a NotificationToastPayload or from a title, description,
 * icon and color passed directly. Each draw call paints the background sprite, a colored bar, the
 * icon when there is one, and the two text lines in the same color. The visibility constant it
 * returns changes once timeSinceShown reaches 5000.
 */
package dev.fenrerio.ob_apex.client.toasts;

import dev.fenrerio.ob_apex.network.packets.NotificationToastPayload;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_374;

import org.jetbrains.annotations.NotNull;

public class OBAToast implements class_368 {
    private static final class_2960 BACKGROUND_SPRITE = class_2960.method_60656("toast/advancement");

    private final class_2561 title;
    private final class_2561 description;
    private final class_1799 icon;
    private final int color;

    public OBAToast(NotificationToastPayload payload) {
        this(payload.title(), payload.description(), payload.icon(), payload.color());
    }

    public OBAToast(class_2561 title, class_2561 description, class_1799 icon, int color) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public @NotNull class_368.class_369 method_1986(class_332 graphics, class_374 toastComponent, long timeSinceShown) {
        //Background
        graphics.method_52706(BACKGROUND_SPRITE, 0, 0, this.method_29049(), this.method_29050());

        // ORs in a full alpha byte, so a plain RGB color such as 0x55FF55 is drawn opaque as
        // 0xFF55FF55.
        int solidColor = 0xFF000000 | this.color;
        graphics.method_25294(3, 3, 6, 29, solidColor);
        // An icon for which method_7960 is true is skipped, leaving only the bar beside the text.
        if (!this.icon.method_7960()) {
            graphics.method_51445(this.icon, 8, 8);
        }

        class_327 font = toastComponent.method_1995().field_1772;
        graphics.method_51439(font, title, 30, 7, solidColor, false);

        graphics.method_51439(font, description, 30, 18, solidColor, false);

        // Returns field_2210 before 5000 and field_2209 from 5000 onward.
        return timeSinceShown >= 5000L ? class_368.class_369.field_2209 : class_368.class_369.field_2210;
    }
}
