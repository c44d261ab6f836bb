// Stand-in for Minecraft's TrackedData (class_2940): a key into an entity's tracked data.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
