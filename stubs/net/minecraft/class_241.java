// Stand-in for Minecraft's Vec2f (class_241): a rotation; only the zero constant is used.
package net.minecraft;

public class class_241 {
    public static final class_241 field_1340 = new class_241();
}
