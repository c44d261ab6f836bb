// Stand-in for Minecraft's DataComponentTypes (class_9334): the custom name component.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
}
