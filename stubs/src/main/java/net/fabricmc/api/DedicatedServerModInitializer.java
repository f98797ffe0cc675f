// Stand-in for Fabric Loader's DedicatedServerModInitializer: the entrypoint run on a dedicated server.
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
