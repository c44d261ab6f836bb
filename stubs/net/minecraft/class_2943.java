// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943): the handlers the mod uses.
package net.minecraft;

public class class_2943 {
    public static final class_2941<class_2338> field_13324 = new class_2941<>() {};
    public static final class_2941<Integer> field_13327 = new class_2941<>() {};
}
