// Stand-in for Minecraft's NbtList (class_2499): a list of tags.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public byte getType() {
        return 9;
    }
}
