// Stand-in for Fabric Loader's ModInitializer: the entrypoint run on both sides.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
