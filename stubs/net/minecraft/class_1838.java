// Stand-in for Minecraft's ItemUsageContext (class_1838): an item used on a block by a player.
package net.minecraft;

public class class_1838 {
    private final class_1657 player;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player;
    }

    public class_1657 method_8036() { return player; }
}
