// Stand-in for Minecraft 1.18.2 net.minecraft.sound.SoundEvents (intermediary class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15152 = new class_3414(new class_2960("entity.generic.explode")); // ENTITY_GENERIC_EXPLODE
    public static final class_3414 field_19149 = new class_3414(new class_2960("entity.player.burp")); // ENTITY_PLAYER_BURP
}
