// Stand-in for Minecraft's Item (class_1792): an item; by default using it does nothing.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_22428(player.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5812;
    }

    /** Item settings; stack size and rarity change nothing here. */
    public static class class_1793 {
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }
    }
}
