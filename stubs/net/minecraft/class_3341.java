// Stand-in for Minecraft's BlockBox (class_3341): a box of whole blocks (only built, never read here).
package net.minecraft;

public class class_3341 {
    public class_3341(class_2338 pos) {
    }
}
