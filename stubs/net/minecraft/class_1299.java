// Stand-in for Minecraft's EntityType (class_1299): a factory; its id comes from the entity type registry.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, "player");

    private final class_4049<T> factory;
    private final String name;

    class_1299(class_4049<T> factory, String name) {
        this.factory = factory;
        this.name = name;
    }

    /** Makes a fresh entity of this type in the world (used by the world load). */
    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    /** The registered id, or minecraft:NAME for types outside the registry. */
    public class_2960 id() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id != null ? id : class_2960.method_60656(name);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        // Size, fire immunity, summoning and saving flags have no effect in the stand-in.
        public class_1300<T> method_17687(float width, float height) { return this; }
        public class_1300<T> method_19947() { return this; }
        public class_1300<T> method_5904() { return this; }
        public class_1300<T> method_5901() { return this; }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, name);
        }
    }
}
