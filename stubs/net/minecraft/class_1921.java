// Stand-in for Minecraft's RenderLayer (class_1921): a named layer, only "lines" is used.
package net.minecraft;

public class class_1921 {
    private static final class_1921 LINES = new class_1921("lines");
    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    public static class_1921 method_23594() {
        return LINES;
    }

    @Override
    public String toString() {
        return name;
    }
}
