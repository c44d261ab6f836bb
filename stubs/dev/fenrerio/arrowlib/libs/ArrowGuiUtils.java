// Stand-in for arrowlib's ArrowGuiUtils: a translated button builder at a given place and size.
package dev.fenrerio.arrowlib.libs;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

public final class ArrowGuiUtils {
    public static class_4185.class_7840 createButton(String translationKey, class_4185.class_4241 action, int x, int y, int width, int height) {
        return class_4185.method_46430(class_2561.method_43471(translationKey), action).method_46434(x, y, width, height);
    }
}
