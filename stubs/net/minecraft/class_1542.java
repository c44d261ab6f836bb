// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack; the world prints it when spawned.
package net.minecraft;

public class class_1542 extends class_1297 {
    private static final class_1299<class_1542> TYPE = new class_1299<>(null, "item");
    final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        method_23327(x, y, z);
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5749(class_2487 nbt) {}
    @Override protected void method_5652(class_2487 nbt) {}
}
