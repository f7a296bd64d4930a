// Stand-in for Minecraft 1.18.2 net.minecraft.sound.SoundCategory (intermediary class_3419).
package net.minecraft;

public enum class_3419 {
    field_15245, field_15248; // BLOCKS, PLAYERS
}
