// Stand-in for Minecraft 1.18.2 net.minecraft.entity.attribute.EntityAttribute (intermediary class_1320).
package net.minecraft;

public class class_1320 {
    public final double host$defaultValue;

    public class_1320(double defaultValue) {
        this.host$defaultValue = defaultValue;
    }
}
