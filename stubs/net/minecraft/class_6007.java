// Stand-in for Minecraft's Weight (class_6007): an entry's weight.
package net.minecraft;

public record class_6007(int value) {
    public int method_34976() {
        return value;
    }
}
