// Stand-in for Minecraft's ButtonWidget (class_4185) with its press action, builder and narration.
package net.minecraft;

public class class_4185 extends class_4264 {
    protected static final class_7841 field_40754 = message -> message;
    private final class_4241 onPress;

    /**
     * The narration argument is ignored here, unlike Minecraft's ButtonWidget, which keeps it to
     * build the button's narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25306() {
        onPress.onPress(this);
    }

    /**
     * Empty in this stub, so nothing is narrated, while Minecraft's button appends its default
     * narrations.
     */
    @Override
    protected void method_47399(class_6382 builder) {
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_2561 narrate(class_2561 message);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * These stay 0 unless method_46434 is called, whereas Minecraft's builder defaults to a
         * 150 by 20 button.
         */
        private int x, y, width, height;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
