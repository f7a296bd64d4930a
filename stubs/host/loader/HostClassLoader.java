// Stand-in for Fabric Loader's class loader: loads the mod and the stand-ins through the real Mixin.
package host.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The system class loader of the host: {@code -Djava.system.class.loader=host.loader.HostClassLoader}.
 * Classes of the packages in PARENT_FIRST come from the parent; every other class is read from
 * the parent's resources, run through Mixin's transformer and defined here.
 */
public class HostClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.",
        "org.spongepowered.", "org.objectweb.asm.", "com.google.", "host.loader.",
        "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.", "org.slf4j.",
    };
    private static final String SYNTHETIC = "org.spongepowered.asm.synthetic.";

    static {
        registerAsParallelCapable();
    }

    private static IMixinTransformer transformer;
    private static boolean booting;

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    static boolean isParentFirst(String name) {
        if (name.startsWith(SYNTHETIC)) {
            return false;
        }
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (isParentFirst(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = transformAndDefine(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    private Class<?> transformAndDefine(String name) throws ClassNotFoundException {
        byte[] bytes = null;
        if (!name.startsWith(SYNTHETIC)) {
            bytes = readClass(getParent(), name);
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
        }
        IMixinTransformer t = transformer();
        if (t != null) {
            bytes = t.transformClassBytes(name, name, bytes);
        }
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The bytes of a class as its loader's resources hold them, or null. */
    static byte[] readClass(ClassLoader loader, String name) {
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = loader.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Starts Mixin on the first class to transform; null while it starts. */
    private static synchronized IMixinTransformer transformer() {
        if (transformer == null && !booting) {
            booting = true;
            transformer = bootstrap();
        }
        return transformer;
    }

    private static IMixinTransformer bootstrap() {
        MixinBootstrap.init();
        Map<String, String> configs = mixinConfigs();
        for (String config : configs.keySet()) {
            Mixins.addConfiguration(config);
        }
        for (Config config : Mixins.getConfigs()) {
            // names the mod in Mixin's messages
            config.getConfig().decorate(FabricUtil.KEY_MOD_ID, configs.get(config.getName()));
        }
        MixinEnvironment env = MixinEnvironment.getDefaultEnvironment();
        env.setObfuscationContext("named:intermediary");
        // Always the client side; Fabric Loader picks client or server by the environment it was
        // started in.
        env.setSide(MixinEnvironment.Side.CLIENT);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start Mixin", e);
        }
        return HostMixinService.createTransformer();
    }

    /** The "mixins" of every fabric.mod.json on the class path, each with its mod's id. */
    private static Map<String, String> mixinConfigs() {
        Map<String, String> configs = new LinkedHashMap<>();
        try {
            Enumeration<URL> mods = HostClassLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (InputStream in = mods.nextElement().openStream()) {
                    JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (mod.has("mixins")) {
                        for (JsonElement e : mod.getAsJsonArray("mixins")) {
                            String config = e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString();
                            configs.put(config, mod.get("id").getAsString());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        return configs;
    }
}
