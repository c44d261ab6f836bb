// Stand-in for Minecraft's game options (class_315): only hudHidden.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
