/*
 * Describes a named result: a block state to place, plus optional commands and learning costs,
 * with a codec for reading it from data. trigger() places the block at a position for a player and
 * then runs each command with that player's and that position's placeholders filled in.
 */
package dev.fenrerio.ob_apex.api.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrowlib.libs.ArrowStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public record OBAResult(String name, class_2680 block, List<String> commands, @Nullable LearnSettings settings) {
    /**
     * An omitted "commands" key decodes as an empty list and an omitted "settings" key as an empty
     * LearnSettings, so decoded results never carry null settings. The settings getter maps a null
     * from direct construction to an empty instance, so encoding still works.
     */
    public static final Codec<OBAResult> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.fieldOf("name").forGetter(OBAResult::name),
                    class_2680.field_24734.fieldOf("block").forGetter(OBAResult::block),
                    Codec.STRING.listOf().optionalFieldOf("commands", new ArrayList<>()).forGetter(OBAResult::commands),
                    LearnSettings.CODEC.optionalFieldOf("settings", new LearnSettings()).forGetter(result -> Objects.requireNonNullElseGet(result.settings(), LearnSettings::new)))
                    .apply(instance, OBAResult::new));

    public void trigger(class_2338 origin, class_3222 player) {
        class_3218 level = player.method_51469();
        // 18 = send to clients (2) + skip neighbour shape updates (16)
        level.method_8652(origin, block, 18);
        if(!commands.isEmpty()){
            // One source is built per trigger and shared by every command; the empty check above
            // skips building it when there is nothing to run.
            class_2168 source = player.field_13995.method_3739();
            commands.forEach(command -> {
                // Player placeholders use the "player_" prefix and are replaced before block
                // position placeholders, which take no prefix; each step works on the string left
                // by the one before.
                String parsed = ArrowStringUtils.replacePlayerPlaceholders(command, "player_", player);
                parsed = ArrowStringUtils.replaceBlockPosPlaceHolders(parsed, "", origin);
                player.field_13995.method_3734().method_44252(source, parsed);
            });
        }
    }

    @Override
    public @Nullable LearnSettings settings() {
        return settings;
    }
}
