// Stand-in for Minecraft's client player (class_746): the local player as seen by the client.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_1937 world, String name) {
        super(world, name);
    }
}
