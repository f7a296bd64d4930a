// Stand-in for Minecraft 1.18.2 net.minecraft.nbt.NbtCompound (intermediary class_2487): values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); } // contains
    public void method_10548(String key, float value) { values.put(key, value); } // putFloat
    public void method_10556(String key, boolean value) { values.put(key, value); } // putBoolean
    public void method_10569(String key, int value) { values.put(key, value); } // putInt
    public void method_10582(String key, String value) { values.put(key, value); } // putString
    public String method_10558(String key) { return values.get(key) instanceof String v ? v : ""; } // getString
    public void method_10566(String key, class_2487 value) { values.put(key, value); } // put
    public float method_10583(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; } // getFloat
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; } // getInt
    /**
     * True only for a stored boolean; the game stores booleans as bytes, so any nonzero number
     * reads true there.
     */
    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; } // getBoolean
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); } // getCompound

    /**
     * Shallow: nested compounds stay shared, unlike the game's deep copy.
     */
    public class_2487 method_10553() { // copy
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
