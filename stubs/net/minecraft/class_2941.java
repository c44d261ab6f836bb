// Stand-in for Minecraft's TrackedDataHandler (class_2941): the kind of a tracked value.
package net.minecraft;

public interface class_2941<T> {
}
