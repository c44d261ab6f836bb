// Stand-in for Minecraft's narration builder (class_6382): only passed around, never narrated.
package net.minecraft;

public interface class_6382 {
}
