// Stand-in for Minecraft's NbtElement (class_2520): a tag with its type id.
package net.minecraft;

public interface class_2520 {
    /** Host: 0 end, 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    byte getType();

    /** Host: the value of a number tag, else null. */
    default Number asNumber() {
        return null;
    }
}
