// Stand-in for Minecraft 1.18.2 net.minecraft.recipe.BrewingRecipeRegistry (intermediary class_1845): keeps
// the potion recipes registered.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1845 {
    private static final List<class_1842[]> POTION_INPUTS = new ArrayList<>();
    private static final List<class_1792> POTION_INGREDIENTS = new ArrayList<>();

    private static void method_8074(class_1842 input, class_1792 item, class_1842 output) { // registerPotionRecipe
        POTION_INPUTS.add(new class_1842[] {input, output});
        POTION_INGREDIENTS.add(item);
    }

    /** The potion that brewing the ingredient into the input gives, or null. */
    public static class_1842 host$craft(class_1842 input, class_1792 ingredient) {
        for (int i = 0; i < POTION_INPUTS.size(); i++) {
            if (POTION_INPUTS.get(i)[0] == input && POTION_INGREDIENTS.get(i) == ingredient) return POTION_INPUTS.get(i)[1];
        }
        return null;
    }

    public static int host$recipeCount() {
        return POTION_INPUTS.size();
    }
}
