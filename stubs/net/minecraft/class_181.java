// Stand-in for Minecraft 1.18.2 net.minecraft.loot.context.LootContextParameters (intermediary class_181).
package net.minecraft;

public class class_181 {
    public static final class_169<class_1297> field_1226 = new class_169<>(); // THIS_ENTITY
    public static final class_169<class_1297> field_1230 = new class_169<>(); // KILLER_ENTITY
}
