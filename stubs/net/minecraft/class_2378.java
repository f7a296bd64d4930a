// Stand-in for Minecraft 1.18.2 net.minecraft.util.registry.Registry (intermediary class_2378): entries by id.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    public static final class_2378<class_1792> field_11142 = new class_2348<>(); // ITEM
    public static final class_2378<class_2248> field_11146 = new class_2348<>(); // BLOCK
    public static final class_2348<class_1842> field_11143 = new class_2348<>(); // POTION
    public static final class_2378<class_1291> field_11159 = new class_2378<>(); // STATUS_EFFECT

    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10226(class_2378<V> registry, String id, T entry) { // register
        return method_10230(registry, new class_2960(id), entry);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { // register
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    /**
     * An unknown id gives null here; the game's defaulted registries (items, blocks, potions) give
     * their default entry instead.
     */
    public T method_10223(class_2960 id) { return entries.get(id); } // get
    public class_2960 method_10221(T entry) { return ids.get(entry); } // getId
    public boolean method_10250(class_2960 id) { return entries.containsKey(id); } // containsId

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
