// Stand-in for Minecraft 1.18.2 net.minecraft.loot.context.LootContext (intermediary class_47).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_47 {
    private final Map<class_169<?>, Object> parameters = new HashMap<>();

    public <T> void host$put(class_169<T> parameter, T value) {
        parameters.put(parameter, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) { // get
        return (T) parameters.get(parameter);
    }
}
