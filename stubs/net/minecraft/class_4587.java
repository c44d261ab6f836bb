// Stand-in for Minecraft's MatrixStack (class_4587): a stack of scale + translation (no rotation).
package net.minecraft;

import java.util.ArrayDeque;

public class class_4587 {
    // sx, sy, sz, tx, ty, tz: a point p maps to p * s + t
    double[] m = {1, 1, 1, 0, 0, 0};
    private final ArrayDeque<double[]> saved = new ArrayDeque<>();

    public class_4587() {
    }

    public void method_22903() {
        saved.push(m.clone());
    }

    public void method_22909() {
        m = saved.pop();
    }

    public void method_22904(double x, double y, double z) {
        m[3] += x * m[0];
        m[4] += y * m[1];
        m[5] += z * m[2];
    }

    public void method_46416(float x, float y, float z) {
        method_22904(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        m[0] *= x;
        m[1] *= y;
        m[2] *= z;
    }
}
