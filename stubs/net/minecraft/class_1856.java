// Stand-in for Minecraft 1.18.2 net.minecraft.recipe.Ingredient (intermediary class_1856).
package net.minecraft;

import java.util.List;

public class class_1856 {
    private final List<class_1935> items;

    private class_1856(List<class_1935> items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1935... items) { // ofItems
        return new class_1856(List.of(items));
    }

    public boolean test(class_1799 stack) {
        // Empty lists match nothing; the game's match empty stacks.
        return items.stream().anyMatch(i -> stack.method_31574(i.method_8389()));
    }
}
