// Stand-in for Minecraft's client (class_310, MinecraftClient): the one local client with its
// screen, HUD state, toasts and a tick clock (50 ms a tick).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_1937 field_1687;
    public class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    /**
     * A fixed 320 by 240 size, where Minecraft takes the scaled size from its window.
     */
    public final int width = 320, height = 240;
    private final class_374 toasts = new class_374(this);
    private final class_4599 buffers = new class_4599();
    private MinecraftServer server;
    long ticks;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) System.out.println("[screen] closed " + field_1755.method_25440().getString());
        field_1755 = screen;
        if (screen == null) return;
        screen.method_25423(this, width, height);
        System.out.println("[screen] opened " + screen.method_25440().getString());
    }

    public class_374 method_1566() {
        return toasts;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    public void setServer(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Only advances the tick count that toasts are timed by, where Minecraft's client tick runs
     * the whole client.
     */
    public void method_1574() {
        ticks++;
    }
}
