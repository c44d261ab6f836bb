/*
 * Outcome that places its block like BlockOutcome and then runs a list of command strings on the
 * server. Each command has its position and player placeholders replaced before it is dispatched
 * through the server's command manager. The codec reads and writes the block id and the command
 * list under "blockID" and "commands", in the constructor's argument order.
 */
package dev.fenrerio.ob_apex.stages.outcomes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrowlib.libs.ArrowStringUtils;
import dev.fenrerio.ob_apex.api.stages.outcomes.OutcomeType;
import dev.fenrerio.ob_apex.libs.BuiltInOutcomes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2165;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class CommandOutcome extends BlockOutcome{

    private final List<String> commands;

    public CommandOutcome(String blockID, List<String> commands) {
        this(class_2960.method_60656(blockID), commands);
    }

    public CommandOutcome(class_2960 blockID, List<String> commands) {
        super(blockID);
        // The list is copied, so later changes to the caller's list do not reach this outcome.
        // getCommands, however, hands out this internal copy.
        this.commands = new ArrayList<>(commands);
    }

    public static final MapCodec<CommandOutcome> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_2960.field_25139.fieldOf("blockID").forGetter(BlockOutcome::getBlockID),
            Codec.STRING.listOf().fieldOf("commands").forGetter(CommandOutcome::getCommands)
    ).apply(instance, CommandOutcome::new));

    @Override
    public void trigger(class_3218 level, class_2338 pos, class_3222 player) {
        super.trigger(level, pos, player);

        MinecraftServer server = level.method_8503();
        // The source sits at pos converted to doubles, uses the player's level from method_51469,
        // and shows the name "Server". The same source is reused for every command in the list.
        class_2168 commandSource = new class_2168(class_2165.field_17395, new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_241.field_1340, player.method_51469(), 4, "Server", class_2561.method_43470("Server"), server, null);
        this.commands.forEach(cmd -> {
            server.method_3734().method_44252(commandSource, this.parse(cmd, player, pos));
        });
    }

    @Override
    public OutcomeType<?> getType() {
        return BuiltInOutcomes.Types.COMMAND;
    }

    public List<String> getCommands() {
        return this.commands;
    }

    private String parse(String cmd, class_3222 player, class_2338 pos) {
        // Block position placeholders are replaced first with no prefix, then player placeholders
        // with the "player_" prefix.
        String parsed = ArrowStringUtils.replaceBlockPosPlaceHolders(cmd, "", pos);
        parsed = ArrowStringUtils.replacePlayerPlaceholders(parsed, "player_", player);
        return parsed;
    }
}
