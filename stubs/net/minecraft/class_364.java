// Stand-in for Minecraft's GUI Element (class_364): mouse input and bounds.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double x, double y, int button) {
        return false;
    }

    default boolean method_25403(double x, double y, int button, double dx, double dy) {
        return false;
    }

    default boolean method_25405(double x, double y) {
        return false;
    }
}
