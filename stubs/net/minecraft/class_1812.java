// Stand-in for Minecraft 1.18.2 net.minecraft.item.PotionItem (intermediary class_1812): drunk like a food, it
// gives the drinker the effects of the potion its stack names (class_1844) and leaves a glass bottle.
package net.minecraft;

public class class_1812 extends class_1792 {
    public class_1812(class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    /** Instant effects apply at once, the others are added as a copy; a potion stacks to one, so its bottle takes its place. */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { // finishUsing
        if (!world.field_9236) {
            for (class_1293 effect : class_1844.method_8063(stack).method_8049()) {
                class_1291 type = effect.method_5579();
                if (type.method_5561()) type.method_5564(user, user, user, effect.method_5578(), 1.0);
                else user.method_6092(new class_1293(type, effect.method_5584(), effect.method_5578()));
            }
        }
        if (user instanceof class_1657 player && player.method_7337()) return stack;
        stack.method_7934(1);
        return stack.method_7960() ? new class_1799(class_1802.field_8469) : stack;
    }

    @Override
    public int method_7881(class_1799 stack) { return 32; } // getMaxUseTime
}
