// Stand-in for Minecraft 1.18.2 net.minecraft.text.TranslatableText (intermediary class_2588): shows the
// en_us translation of its key from the lang files on the class path, with its arguments, or the key itself.
package net.minecraft;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class class_2588 implements class_2561 {
    private static Map<String, String> translations;
    private final String key;
    private final Object[] args;

    public class_2588(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        // Only en_us text is read, from the minecraft and scopic lang files, unlike the game,
        // which uses the selected language; a key found in several files takes the value loaded
        // last.
        String format = translations().get(key);
        if (format == null) return key;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
        }
        return String.format(format, shown);
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                ClassLoader loader = class_2588.class.getClassLoader();
                for (String namespace : new String[] {"minecraft", "scopic"}) {
                    Enumeration<URL> urls = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                    while (urls.hasMoreElements()) {
                        try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return translations;
    }
}
