// Stand-in for Minecraft's NbtLong (class_2503): a long tag.
package net.minecraft;

public record class_2503(long value) implements class_2520 {
    public byte getType() {
        return 4;
    }

    public Number asNumber() {
        return value;
    }
}
