// Stand-in for Minecraft's Items (class_1802): the one item constant the mod uses.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8270 = class_7923.field_41178.method_10223(class_2960.method_60656("grass_block"));
}
