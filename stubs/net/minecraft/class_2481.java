// Stand-in for Minecraft's NbtByte (class_2481): a byte tag (also booleans).
package net.minecraft;

public record class_2481(byte value) implements class_2520 {
    public byte getType() {
        return 1;
    }

    public Number asNumber() {
        return value;
    }
}
