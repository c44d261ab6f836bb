// Stand-in for Minecraft's TypedActionResult (class_1271): a use result carrying a value.
package net.minecraft;

public record class_1271<T>(T value) {
    public static <T> class_1271<T> method_29237(T value, boolean swingOnClient) {
        return new class_1271<>(value);
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(value);
    }
}
