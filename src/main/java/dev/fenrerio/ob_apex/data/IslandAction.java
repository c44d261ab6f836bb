/*
 * Maps each island action to a parser for its string argument; Teleport reads "10 64 -5" as a
 * Vector3d (10, 64, -5) and returns null for null or blank input.
 */
package dev.fenrerio.ob_apex.data;

import java.util.function.Function;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;

public enum IslandAction {
    Teleport(data -> {
        if(data == null || data.isBlank()) return null;
        String[] split = data.split(" ");
        int x = Integer.parseInt(split[0]);
        int y = Integer.parseInt(split[1]);
        int z = Integer.parseInt(split[2]);
        return new Vector3d(x, y, z);
    }),
    ClaimRewards(t -> t),
    StartLoop(Integer::parseInt),
    ChangeColor(Integer::parseInt);

    public final Function<String, ?> parser;
    <T> IslandAction(Function<String, T> parser) {
        this.parser = parser;
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T> @Nullable T parse(String data) {
        return (T) parser.apply(data);
    }

}
