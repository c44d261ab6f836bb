// Stand-in for Minecraft's FluidBlock (class_2404): the water block; draining it leaves air and gives a water bucket.
package net.minecraft;

public class class_2404 extends class_2248 implements class_2263 {
    @Override
    public class_1799 method_9700(class_1657 player, class_1937 world, class_2338 pos, class_2680 state) {
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656("water_bucket")));
    }
}
