// Stand-in for Minecraft's Screen (class_437): a title and child widgets that it draws; a click
// goes to the widget under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        children.add(widget);
        drawables.add(widget);
        return widget;
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        for (class_4068 d : drawables) d.method_25394(graphics, mouseX, mouseY, delta);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25402(double x, double y, int button) {
        // Only the first child under the mouse gets the click, even if it declines, and focus is
        // never set; Minecraft's screen offers the click to each child until one takes it and then
        // focuses that child.
        for (class_364 c : children) if (c.method_25405(x, y)) return c.method_25402(x, y, button);
        return false;
    }
}
