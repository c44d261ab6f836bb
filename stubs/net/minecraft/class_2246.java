// Stand-in for Minecraft's Blocks (class_2246): air and bedrock, looked up in the block registry.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = class_7923.field_41175.method_10223(class_2960.method_60656("air"));
    public static final class_2248 field_9987 = class_7923.field_41175.method_10223(class_2960.method_60656("bedrock"));
}
