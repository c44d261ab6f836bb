// Stand-in for arrowlib's ArrowStringUtils: {prefix+key} placeholders for players and positions.
package dev.fenrerio.arrowlib.libs;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

public final class ArrowStringUtils {
    public static String replacePlayerPlaceholders(String text, String prefix, class_3222 player) {
        text = text.replace("{" + prefix + "name}", player.method_5477().getString())
                .replace("{" + prefix + "uuid}", player.method_5667().toString());
        return replaceBlockPosPlaceHolders(text, prefix, player.method_24515());
    }

    public static String replaceBlockPosPlaceHolders(String text, String prefix, class_2338 pos) {
        return text.replace("{" + prefix + "x}", String.valueOf(pos.method_10263()))
                .replace("{" + prefix + "y}", String.valueOf(pos.method_10264()))
                .replace("{" + prefix + "z}", String.valueOf(pos.method_10260()));
    }
}
