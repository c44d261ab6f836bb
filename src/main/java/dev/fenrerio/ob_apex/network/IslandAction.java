/*
 * Pairs each island action with a parser that turns its string data into a typed value.
 */
package dev.fenrerio.ob_apex.network;

import java.util.function.Function;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3d;

public enum IslandAction {
    /**
     * Null or blank data yields null. Otherwise "10 64 -5" splits on single spaces into
     * Vector3d(10, 64, -5), and a missing or non-integer part throws.
     */
    Teleport(string -> {
        if(string == null || string.isBlank()) return null;
        var split = string.split(" ");
        int x = Integer.parseInt(split[0]);
        int y = Integer.parseInt(split[1]);
        int z = Integer.parseInt(split[2]);
        return new Vector3d(x, y, z);
    }),
    ClaimRewards(Function.identity()),
    StartLoop(Integer::parseInt),
    ChangeColor(Integer::parseInt);

    public final Function<String, ?> parser;

    private <T> IslandAction(Function<String, T> parser) {
        this.parser = parser;
    }

    /**
     * The cast is unchecked, so the caller's T must match the parser's result, or a
     * ClassCastException surfaces at the call site.
     */
    public <T> @Nullable T parse(String data) {
        return (T) this.parser.apply(data);
    }
}
