// Stand-in for Minecraft 1.18.2 net.minecraft.entity.mob.CreeperEntity (intermediary class_1548).
package net.minecraft;

public class class_1548 extends class_1308 {
    public class_1548(class_1937 world) {
        super(class_1299.field_6046, world);
    }

    @Override
    public void method_5773() { // tick
        // Lacks the fuse countdown that makes a real creeper explode.
        super.method_5773();
    }

    private void method_7006() { // explode
        if (!field_6002.field_9236) {
            field_6002.method_8537(this, method_23317(), method_23318(), method_23321(), 3.0F, false, class_1927.class_4179.field_18687);
            method_31472();
        }
    }
}
