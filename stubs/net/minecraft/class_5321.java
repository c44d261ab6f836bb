// Stand-in for Minecraft's RegistryKey (class_5321): the id of a registry.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(id);
    }

    public class_2960 method_29177() {
        return id;
    }
}
