// Stand-in for Minecraft 1.18.2 net.minecraft.potion.PotionUtil (intermediary class_1844): a stack's potion,
// kept in its "Potion" tag as the potion's registry id.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) { // setPotion
        stack.method_7948().method_10582("Potion", String.valueOf(class_2378.field_11143.method_10221(potion)));
        return stack;
    }

    /** The potion under the stack's id; without one, an empty potion that has no effects. */
    public static class_1842 method_8063(class_1799 stack) { // getPotion
        class_1842 potion = stack.method_7985() ? class_2378.field_11143.method_10223(new class_2960(stack.method_7969().method_10558("Potion"))) : null;
        return potion != null ? potion : new class_1842();
    }
}
