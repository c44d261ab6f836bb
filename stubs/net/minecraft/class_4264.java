// Stand-in for Minecraft's PressableWidget (class_4264): a click presses it; drawn as a button.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mx, double my) {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        // Drawn as a flat grey fill here, rather than Minecraft's textured button sprite.
        g.method_25294(x, y, x + field_22758, y + field_22759, 0xFF555555);
        g.method_27534(class_310.method_1551().field_1772, method_25369(), x + field_22758 / 2, y + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }
}
