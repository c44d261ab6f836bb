// Stand-in for Minecraft's NbtIntArray (class_2495): an int array tag (uuids).
package net.minecraft;

public record class_2495(int[] value) implements class_2520 {
    public byte getType() {
        return 11;
    }
}
