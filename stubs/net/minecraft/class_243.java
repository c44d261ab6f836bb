// Stand-in for Minecraft's Vec3d (class_243): a point or direction in doubles.
package net.minecraft;

public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1031(double dx, double dy, double dz) {
        return new class_243(field_1352 + dx, field_1351 + dy, field_1350 + dz);
    }
}
