// Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
