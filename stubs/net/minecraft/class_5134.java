// Stand-in for Minecraft 1.18.2 net.minecraft.entity.attribute.EntityAttributes (intermediary class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23721 = new class_1320(2.0); // GENERIC_ATTACK_DAMAGE
}
