// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13995 = server;
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public boolean method_5687(int level) { return permissionLevel >= level; }

    public void setPermissionLevel(int level) { permissionLevel = level; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public class_2168 method_5671() {
        String name = method_5477().getString();
        return new class_2168(class_2165.field_17395, new class_243(x, y, z), class_241.field_1340, method_51469(),
                permissionLevel, name, method_5477(), field_13995, this);
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        // The world argument is ignored and the player only moves and turns here, where Minecraft
        // can also move them into that world.
        method_5859(x, y, z);
    }

    public void method_14245(class_3218 world, class_2338 pos) {
        // Only prints, where Minecraft stores the spawn point.
        System.out.println("[spawnpoint] " + method_5477().getString() + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260());
    }
}
