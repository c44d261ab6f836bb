// Stand-in for Minecraft's NbtFloat (class_2494): a float tag.
package net.minecraft;

public record class_2494(float value) implements class_2520 {
    public byte getType() {
        return 5;
    }

    public Number asNumber() {
        return value;
    }
}
