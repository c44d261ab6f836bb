// Stand-in for Minecraft's DeltaTracker/RenderTickCounter (class_9779); ONE is for the host.
package net.minecraft;

public interface class_9779 {
    class_9779 ONE = new class_9779() {
    };
}
