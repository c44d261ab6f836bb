// Stand-in for Minecraft's NbtDouble (class_2489): a double tag.
package net.minecraft;

public record class_2489(double value) implements class_2520 {
    public byte getType() {
        return 6;
    }

    public Number asNumber() {
        return value;
    }
}
