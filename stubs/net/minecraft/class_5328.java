// Stand-in for Minecraft's ItemUsage (class_5328): swaps a used stack for its result.
package net.minecraft;

public final class class_5328 {
    /** Prints the swap and returns the output stack. */
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        System.out.println("[item] " + player.method_5477().getString() + " swapped " + input + " for " + output);
        return output;
    }
}
