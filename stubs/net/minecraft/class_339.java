// Stand-in for Minecraft's ClickableWidget (class_339): bounds, a message, click and drag hooks.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    private final int x, y;
    protected int field_22758, field_22759;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        field_22758 = width;
        field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    protected abstract void method_48579(class_332 graphics, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        method_48579(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25405(double mx, double my) {
        return mx >= x && my >= y && mx < x + field_22758 && my < y + field_22759;
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Any button clicks here, while Minecraft's widget also needs to be active and visible and
        // needs a valid button.
        if (!method_25405(mx, my)) return false;
        method_25348(mx, my);
        return true;
    }

    public void method_25348(double mx, double my) {
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        // Drags with any button are handled and return true, where Minecraft takes drags only of a
        // valid button.
        method_25349(mx, my, dx, dy);
        return true;
    }

    protected void method_25349(double mx, double my, double dx, double dy) {
    }

    @Override
    public String toString() {
        Class<?> c = getClass();
        while (c.isAnonymousClass()) c = c.getSuperclass();
        return c.getSimpleName() + " " + x + "," + y + " " + field_22758 + "x" + field_22759 + " \"" + message.getString() + "\"";
    }
}
