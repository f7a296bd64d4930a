// Stand-in for Minecraft 1.18.2 net.minecraft.client.item.TooltipContext (intermediary class_1836).
package net.minecraft;

public interface class_1836 {
}
