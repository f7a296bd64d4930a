// Stand-in for Minecraft 1.18.2 net.minecraft.entity.LightningEntity (intermediary class_1538): strikes the
// entities within 3 blocks on its first tick, then is gone.
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1937 world) {
        super(class_1299.field_6112, world);
    }

    @Override
    public void method_5773() { // tick
        if (field_6002 instanceof class_3218 world) {
            for (class_1297 e : world.method_8335(this, method_5829().method_1009(3.0, 3.0, 3.0))) {
                e.method_5800(world, this);
            }
        }
        method_31472();
    }
}
