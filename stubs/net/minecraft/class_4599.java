// Stand-in for Minecraft's BufferBuilderStorage (class_4599): the entity buffers only.
package net.minecraft;

public class class_4599 {
    private final class_4597.class_4598 entities = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() {
        return entities;
    }
}
