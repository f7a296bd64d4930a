// Stand-in for Minecraft 1.18.2 net.minecraft.entity.effect.StatusEffectCategory (intermediary class_4081).
package net.minecraft;

public enum class_4081 {
    field_18271, field_18272; // BENEFICIAL, HARMFUL
}
