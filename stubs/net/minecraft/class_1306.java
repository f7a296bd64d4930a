// Stand-in for Minecraft 1.18.2 net.minecraft.util.Arm (intermediary class_1306).
package net.minecraft;

public enum class_1306 {
    field_6182, field_6183; // LEFT, RIGHT
}
