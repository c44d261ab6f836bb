// Stand-in for Brigadier's CommandDispatcher: literal command trees, run by space-separated input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        // A second root with the same literal replaces the first here, whereas Brigadier's
        // dispatcher merges the two nodes.
        roots.put(command.getLiteral(), command);
    }

    /** Runs the command of the node the input ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, LiteralArgumentBuilder<S>> level = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = level.get(word);
            if (node == null) throw new CommandSyntaxException(() -> "Unknown command: " + input);
            level = node.getChildren();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(() -> "Incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
