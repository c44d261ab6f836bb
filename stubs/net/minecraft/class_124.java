// Stand-in for Minecraft's Formatting (class_124): the colours and BOLD the mod uses.
package net.minecraft;

public enum class_124 {
    /** BOLD */ field_1067(null),
    /** GOLD */ field_1065(0xFFAA00),
    /** GRAY */ field_1080(0xAAAAAA),
    /** YELLOW */ field_1054(0xFFFF55),
    /** LIGHT_PURPLE */ field_1064(0xFF55FF),
    /** GREEN */ field_1060(0x55FF55),
    /** RED */ field_1061(0xFF5555);

    final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}
