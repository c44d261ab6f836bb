// Stand-in for Minecraft's TextWidget (class_7842): a label drawn centred in its bounds.
package net.minecraft;

public class class_7842 extends class_339 {
    private final class_327 font;

    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 font) {
        super(x, y, width, height, message);
        this.font = font;
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float delta) {
        g.method_27534(font, method_25369(), method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
