// Stand-in for Minecraft's BlockState (class_2680): a block's only state; codec {"Name": "ns:id"}.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2680 {
    public static final Codec<class_2680> field_24734 = class_2960.field_25139.fieldOf("Name")
            .xmap(id -> class_7923.field_41175.method_10223(id).method_9564(), class_2680::id).codec();
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public class_3610 method_26227() {
        // Every class_2404 block reports water here, while in Minecraft a fluid block's own fluid
        // and level decide its fluid state.
        return (block instanceof class_2404 ? class_3612.WATER : class_3612.field_15906).state;
    }

    /** Host: the id of its block. */
    public class_2960 id() {
        return class_7923.field_41175.method_10221(block);
    }

    @Override
    public String toString() {
        return String.valueOf(id());
    }
}
