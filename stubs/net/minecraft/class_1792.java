// Stand-in for Minecraft 1.18.2 net.minecraft.item.Item (intermediary class_1792), with its Settings.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final int maxDamage;
    private final class_4174 food;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxDamage > 0 ? 1 : settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.food = settings.food;
    }

    @Override
    public class_1792 method_8389() { return this; } // asItem

    /** Food starts being eaten when the user may eat; anything else passes. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        class_1799 stack = user.method_5998(hand);
        if (method_19263()) {
            if (user.host$canConsume(food.method_19233())) {
                user.method_6019(hand);
                return class_1271.method_22428(stack);
            }
            return class_1271.method_22431(stack);
        }
        return class_1271.method_22430(stack);
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { // finishUsing
        return method_19263() ? user.method_18866(world, stack) : stack;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { // useOnEntity
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { } // appendTooltip
    /**
     * Always false in this stub; the game gives an item a glint when its stack has enchantments.
     */
    public boolean method_7886(class_1799 stack) { return false; } // hasGlint
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { } // inventoryTick
    public boolean method_7856(class_2680 state) { return false; } // isSuitableFor
    public boolean method_19263() { return food != null; } // isFood
    public class_4174 method_19264() { return food; } // getFoodComponent
    /**
     * Every food takes 32 ticks in this stub; the game gives snack foods 16.
     */
    public int method_7881(class_1799 stack) { return food == null ? 0 : 32; } // getMaxUseTime
    public int method_7882() { return maxCount; } // getMaxCount
    public int method_7841() { return maxDamage; } // getMaxDamage

    public String method_7876() { // getTranslationKey
        class_2960 id = class_2378.field_11142.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
    }

    /** The path of the item's id ("stick" for minecraft:stick), as the game prints an item. */
    @Override
    public String toString() {
        class_2960 id = class_2378.field_11142.method_10221(this);
        return id == null ? "air" : id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_4174 food;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; } // maxCount
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; } // maxDamage
        public class_1793 method_19265(class_4174 food) { this.food = food; return this; } // food
    }
}
