// Stand-in for Minecraft 1.18.2 net.minecraft.util.Hand (intermediary class_1268).
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810; // MAIN_HAND, OFF_HAND
}
