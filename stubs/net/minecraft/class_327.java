// Stand-in for Minecraft's text renderer (class_327): a handle passed to text draws.
package net.minecraft;

public class class_327 {
}
