// Stand-in for Minecraft's WorldRenderer (class_761): drawing a box outline only prints.
package net.minecraft;

public class class_761 {
    public static void method_22982(class_4587 pose, class_4588 consumer, class_238 box, float r, float g, float b, float a) {
        double[] m = pose.m;
        // Only prints, instead of writing the box's edge vertices to the consumer.
        int argb = c(a) << 24 | c(r) << 16 | c(g) << 8 | c(b);
        System.out.println("[render] box at " + class_332.num(m[3]) + "," + class_332.num(m[4]) + "," + class_332.num(m[5]) + " " + class_332.hex(argb));
    }

    private static int c(float f) {
        return Math.round(Math.max(0, Math.min(1, f)) * 255);
    }
}
