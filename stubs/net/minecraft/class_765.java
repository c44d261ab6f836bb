// Stand-in for Minecraft's LightmapTextureManager (class_765): a type for the render mixin only.
package net.minecraft;

public class class_765 {
}
