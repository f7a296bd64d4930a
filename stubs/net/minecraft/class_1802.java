// Stand-in for Minecraft 1.18.2 net.minecraft.item.Items (intermediary class_1802): the vanilla items the mod
// names, plus the pickaxe and rod a player uses on golems and fish and the potion a player drinks with its
// glass bottle, registered under their ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793())); // AIR
    public static final class_1792 field_8204 = register("filled_map", new class_1792(new class_1792.class_1793())); // FILLED_MAP
    public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793())); // STRING
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793())); // PAPER
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793())); // DIAMOND
    public static final class_1792 field_8479 = register("sugar", new class_1792(new class_1792.class_1793())); // SUGAR
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16))); // BUCKET
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793())); // STICK
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793())); // GLASS_BOTTLE
    public static final class_1792 field_8574 = register("potion", new class_1812(new class_1792.class_1793().method_7889(1))); // POTION
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792(new class_1792.class_1793())); // GLOWSTONE_DUST
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793())); // IRON_INGOT
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793())); // COAL
    public static final class_1792 field_8777 = register("slime_ball", new class_1792(new class_1792.class_1793())); // SLIME_BALL
    public static final class_1792 field_8828 = register("slime_block", new class_1792(new class_1792.class_1793())); // SLIME_BLOCK
    public static final class_1792 field_8895 = register("map", new class_1792(new class_1792.class_1793())); // MAP
    public static final class_1792 field_17516 = register("brown_mushroom", new class_1792(new class_1792.class_1793())); // BROWN_MUSHROOM
    public static final class_1792 field_17517 = register("red_mushroom", new class_1792(new class_1792.class_1793())); // RED_MUSHROOM
    public static final class_1792 field_17524 = register("lily_pad", new class_1792(new class_1792.class_1793())); // LILY_PAD
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1810(2, new class_1792.class_1793().method_7895(250))); // IRON_PICKAXE
    public static final class_1792 field_8378 = register("fishing_rod", new class_1787(new class_1792.class_1793().method_7895(64))); // FISHING_ROD

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10226(class_2378.field_11142, id, item);
    }
}
