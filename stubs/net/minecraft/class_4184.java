// Stand-in for Minecraft's Camera (class_4184): sits at the local player's position.
package net.minecraft;

public class class_4184 {
    public class_243 method_19326() {
        class_746 p = class_310.method_1551().field_1724;
        return p == null ? new class_243(0, 0, 0) : new class_243(p.method_23317(), p.method_23318(), p.method_23321());
    }
}
