// Stand-in for Minecraft's SliderWidget (class_357): a 0..1 value set from the mouse x.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(double mx, double my) {
        setFromMouse(mx);
    }

    @Override
    protected void method_25349(double mx, double my, double dx, double dy) {
        setFromMouse(mx);
    }

    private void setFromMouse(double mx) {
        // Maps the whole width onto 0..1, where Minecraft leaves 4 pixels at each side for the
        // handle and uses (mx - x - 4) / (width - 8).
        double v = Math.max(0, Math.min(1, (mx - method_46426()) / field_22758));
        if (v == field_22753) return;
        field_22753 = v;
        method_25344();
        method_25346();
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427(), hx = x + (int) (field_22753 * (field_22758 - 8));
        g.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        g.method_25294(hx, y, hx + 8, y + field_22759, 0xFFC0C0C0);
        g.method_27534(class_310.method_1551().field_1772, method_25369(), x + field_22758 / 2, y + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
