// Stand-in for Minecraft's CommandManager (class_2170): the server's Brigadier dispatcher; on creation it
// fires the command registration event, as Architectury's hook in the game does.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.architectury.event.events.common.CommandRegistrationEvent;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        CommandRegistrationEvent.EVENT.invoker().register(dispatcher, new class_7157() {}, class_5364.field_25419);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public void method_44252(class_2168 source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        System.out.println("[command] " + source.name + ": /" + command);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            System.out.println("[command] failed: " + e.getMessage());
        }
    }

    public enum class_5364 {
        field_25419
    }
}
