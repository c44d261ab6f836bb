// Stand-in for Minecraft's VertexConsumer (class_4588): takes no vertices here.
package net.minecraft;

public interface class_4588 {
}
