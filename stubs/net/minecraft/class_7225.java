// Stand-in for Minecraft's RegistryWrapper (class_7225): only the nested lookup type is named.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
