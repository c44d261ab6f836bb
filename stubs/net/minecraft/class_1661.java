// Stand-in for Minecraft's PlayerInventory (class_1661): slots of stacks; slot 0 is the main hand.
package net.minecraft;

import java.util.Arrays;

/**
 * Insertion fills the first empty slot, never merging stacks like Minecraft.
 */
public class class_1661 {
    private final class_1657 player;
    final class_1799[] slots = new class_1799[36];

    class_1661(class_1657 player) {
        this.player = player;
        Arrays.fill(slots, class_1799.field_8037);
    }

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) {
                slots[i] = stack;
                System.out.println("[item] " + player.method_5477().getString() + " got " + stack);
                return true;
            }
        }
        return false;
    }
}
