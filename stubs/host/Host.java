// Stand-in for Fabric Loader's mod start: runs the entrypoints that fabric.mod.json names.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.mixin.MixinEnvironment;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/** Loads the mods on the class path: the mixins are applied by host.loader.HostClassLoader. */
public final class Host {
    private static boolean loaded;

    private Host() {
    }

    /** Calls every "main" entrypoint, then every "client" one; only the first call does anything. */
    public static synchronized void loadMod() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<JsonObject> mods = readMods();
        for (String name : entrypoints(mods, "main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (String name : entrypoints(mods, "client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        // Loads every mixin target not loaded yet, so each mixin is applied (or its failure told) now.
        MixinEnvironment.getCurrentEnvironment().audit();
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(Host.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private static List<String> entrypoints(List<JsonObject> mods, String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) {
                continue;
            }
            for (JsonElement e : entrypoints.getAsJsonArray(kind)) {
                names.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
            }
        }
        return names;
    }

    private static Object create(String className) {
        try {
            return Class.forName(className, true, Host.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + className, e);
        }
    }
}
