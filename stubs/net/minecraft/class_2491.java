// Stand-in for Minecraft's NbtEnd (class_2491): the empty tag.
package net.minecraft;

public enum class_2491 implements class_2520 {
    INSTANCE;

    public byte getType() {
        return 0;
    }
}
