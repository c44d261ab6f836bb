// Stand-in for Minecraft's Profiler (class_3695): profiles nothing.
package net.minecraft;

public interface class_3695 {
    /** Host: the no-op profiler. */
    class_3695 INSTANCE = new class_3695() {
    };
}
