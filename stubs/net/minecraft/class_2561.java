// Stand-in for Minecraft's Text (class_2561): a text component, resolved with the en_us lang files.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    @Override
    String getString();

    class_2583 method_10866();

    /** Host: the colour from the style, or -1. */
    default int getColor() {
        Integer color = method_10866().color;
        return color == null ? -1 : color;
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, null, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, null);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, null, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
