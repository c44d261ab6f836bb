// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command (name, server, entity).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

/**
 * Output, position, world, level and display name are ignored here, unlike Minecraft.
 */
public class class_2168 {
    final String name;
    private final class_1297 entity;

    public class_2168(class_2165 output, class_243 pos, class_241 rotation, class_3218 world, int level, String name,
                      class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.name = name;
        this.entity = entity;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException(class_2561.method_43470("A player is required to run this command here"));
    }
}
