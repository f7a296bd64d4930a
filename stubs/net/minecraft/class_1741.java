// Stand-in for Minecraft 1.18.2 net.minecraft.item.ArmorMaterial (intermediary class_1741).
package net.minecraft;

public interface class_1741 {
    java.lang.String method_7694(); // getName
    class_1856 method_7695(); // getRepairIngredient
    int method_7696(class_1304 slot); // getDurability
    int method_7697(class_1304 slot); // getProtectionAmount
    class_3414 method_7698(); // getEquipSound
    int method_7699(); // getEnchantability
    float method_7700(); // getToughness
    float method_24355(); // getKnockbackResistance
}
