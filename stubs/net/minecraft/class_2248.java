// Stand-in for Minecraft's Block (class_2248): a block with one state; its item has the same id.
package net.minecraft;

public class class_2248 implements class_1935 {
    private final class_2680 state = new class_2680(this);

    public class_2680 method_9564() {
        return state;
    }

    @Override
    public class_1792 method_8389() {
        return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this));
    }

    /** Drops the block's item as one stack at the centre of pos; air drops nothing. */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity,
                                   class_1297 entity, class_1799 tool) {
        if (state.method_26215()) return;
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, new class_1799(state.method_26204())));
    }
}
