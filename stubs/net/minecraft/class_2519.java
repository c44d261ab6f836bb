// Stand-in for Minecraft's NbtString (class_2519): a string tag.
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    public byte getType() {
        return 8;
    }
}
