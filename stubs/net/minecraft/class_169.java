// Stand-in for Minecraft 1.18.2 net.minecraft.loot.context.LootContextParameter (intermediary class_169).
package net.minecraft;

public class class_169<T> {
}
