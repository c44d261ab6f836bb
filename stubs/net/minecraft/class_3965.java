// Stand-in for Minecraft's BlockHitResult (class_3965): a block hit (or a miss) at a point.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_243 pos;
    private final class_2338 blockPos;
    private final class_239.class_240 type;

    public class_3965(class_243 pos, class_2338 blockPos) {
        this(pos, blockPos, class_239.class_240.field_1332);
    }

    private class_3965(class_243 pos, class_2338 blockPos, class_239.class_240 type) {
        this.pos = pos;
        this.blockPos = blockPos;
        this.type = type;
    }

    static class_3965 miss(class_243 end) {
        // A miss has a null block position here, while Minecraft's misses keep a position.
        return new class_3965(end, null, class_239.class_240.field_1333);
    }

    @Override
    public class_239.class_240 method_17783() { return type; }

    public class_2338 method_17777() { return blockPos; }
}
