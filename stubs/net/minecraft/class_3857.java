// Stand-in for Minecraft 1.18.2 net.minecraft.entity.projectile.thrown.ThrownItemEntity (intermediary class_3857).
package net.minecraft;

public abstract class class_3857 extends class_1676 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }
}
