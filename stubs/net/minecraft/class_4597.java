// Stand-in for Minecraft's VertexConsumerProvider (class_4597) and its Immediate (class_4598):
// hands out a do-nothing consumer per layer; drawing a layer only prints.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        private final class_4588 consumer = new class_4588() {
        };

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return consumer;
        }

        public void method_22994(class_1921 layer) {
            System.out.println("[render] draw " + layer);
        }
    }
}
