// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer.
package net.fabricmc.api;

/** A "main" entrypoint of fabric.mod.json. */
public interface ModInitializer {
    void onInitialize();
}
