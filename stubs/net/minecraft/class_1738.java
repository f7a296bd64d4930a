// Stand-in for Minecraft 1.18.2 net.minecraft.item.ArmorItem (intermediary class_1738).
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_7696(slot)));
    }
}
