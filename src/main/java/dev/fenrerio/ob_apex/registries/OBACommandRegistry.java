/*
 * Registers one command tree under three root names, ob, oneblock and apex. Each root succeeds
 * without doing anything. Its menu and gui subcommands both call OBAClientUtils.openOneBlockMenu
 * with c.getSource().method_9207(), so gui behaves as an alias of menu.
 */
package dev.fenrerio.ob_apex.registries;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.fenrerio.ob_apex.client.libs.OBAClientUtils;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

public class OBACommandRegistry {

    public static void init(CommandDispatcher<class_2168> dispatcher, class_7157 registry, class_2170.class_5364 selection) {
        dispatcher.register(getOBCommand("ob"));
        dispatcher.register(getOBCommand("oneblock"));
        dispatcher.register(getOBCommand("apex"));
    }

    private static LiteralArgumentBuilder<class_2168> getOBCommand(String command) {
        return class_2170.method_9247(command)
            .executes(c -> {
                // Returns 1 so the bare root command counts as a success.
                return 1;
            }).then(class_2170.method_9247("menu")
                    .executes(c -> {
                        // method_9207() is called on the source, so what it does when the source
                        // is not a player decides how the command responds.
                        OBAClientUtils.openOneBlockMenu(c.getSource().method_9207());
                        return 1;
                    })
            ).then(class_2170.method_9247("gui")
                    .executes(c -> {
                        OBAClientUtils.openOneBlockMenu(c.getSource().method_9207());
                        return 1;
                    })
            );
    }

}
