// Stand-in for Minecraft's InputUtil (class_3675): input kinds and keys.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1672 }

    public static final class class_306 {
        private final class_307 type;
        private final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() { return type; }

        public int method_1444() { return code; }
    }
}
