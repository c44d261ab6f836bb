// Stand-in for Minecraft's Fluids (class_3612): no fluid (field_15906) and water.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15906 = new class_3611();
    public static final class_3611 WATER = new class_3611();
}
