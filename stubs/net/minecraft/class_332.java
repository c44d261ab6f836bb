// Stand-in for Minecraft's DrawContext/GuiGraphics (class_332): records and prints each draw call
// as one "[draw] ..." line, coordinates after the pose transform.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_332 {
    private final class_310 client;
    private final class_4587 pose = new class_4587();
    public final List<String> calls = new ArrayList<>();

    public class_332(class_310 client) {
        this.client = client;
    }

    /**
     * Always the client's fixed width, where Minecraft gives the window's scaled width.
     */
    public int method_51421() {
        return client.width;
    }

    public class_4587 method_51448() {
        return pose;
    }

    static String num(double v) {
        String s = String.format(Locale.ROOT, "%.2f", v).replaceAll("\\.?0+$", "");
        return s.equals("-0") ? "0" : s;
    }

    static String hex(int argb) {
        return String.format("#%08X", argb);
    }

    private String at(double x, double y) {
        return num(x * pose.m[0] + pose.m[3]) + "," + num(y * pose.m[1] + pose.m[4]);
    }

    private String size(double w, double h) {
        return num(w * pose.m[0]) + "x" + num(h * pose.m[1]);
    }

    private void out(String s) {
        calls.add(s);
        System.out.println("[draw] " + s);
    }

    // Text takes its style's colour when it has one; a colour with no alpha is drawn opaque.
    private static String textColor(class_2561 text, int color) {
        int c = text == null ? -1 : text.getColor();
        if (c != -1) color = color & 0xFF000000 | c & 0xFFFFFF;
        return hex((color >>> 24) == 0 ? color | 0xFF000000 : color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out("fill " + at(x1, y1) + " " + at(x2, y2) + " " + hex(color));
    }

    public void method_27534(class_327 font, class_2561 text, int cx, int y, int color) {
        out("centered " + at(cx, y) + " " + textColor(text, color) + " \"" + text.getString() + "\"");
    }

    public void method_25300(class_327 font, String text, int cx, int y, int color) {
        out("centered " + at(cx, y) + " " + textColor(null, color) + " \"" + text + "\"");
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        out("text " + at(x, y) + " " + textColor(text, color) + " \"" + text.getString() + "\"" + (shadow ? " shadow" : ""));
    }

    public void method_51445(class_1799 stack, int x, int y) {
        out("item " + at(x, y) + " " + stack);
    }

    public void method_52706(class_2960 sprite, int x, int y, int w, int h) {
        out("sprite " + at(x, y) + " " + size(w, h) + " " + sprite);
    }
}
