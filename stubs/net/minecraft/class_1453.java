// Stand-in for Minecraft 1.18.2 net.minecraft.entity.passive.ParrotEntity (intermediary class_1453).
package net.minecraft;

public class class_1453 extends class_1308 {
    public class_1453(class_1937 world) {
        super(class_1299.field_6104, world);
    }

    @Override
    public void method_6007() { // tickMovement
        super.method_6007();
    }
}
