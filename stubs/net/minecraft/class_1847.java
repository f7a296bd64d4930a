// Stand-in for Minecraft 1.18.2 net.minecraft.potion.Potions (intermediary class_1847).
package net.minecraft;

public class class_1847 {
    public static final class_1842 field_8967 = class_2378.method_10226(class_2378.field_11143, "mundane", new class_1842()); // MUNDANE
    public static final class_1842 field_8999 = class_2378.method_10226(class_2378.field_11143, "awkward", new class_1842()); // AWKWARD
}
