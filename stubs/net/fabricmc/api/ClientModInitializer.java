// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer.
package net.fabricmc.api;

/** A "client" entrypoint of fabric.mod.json. */
public interface ClientModInitializer {
    void onInitializeClient();
}
