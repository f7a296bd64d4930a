// Stand-in for Minecraft 1.18.2 net.minecraft.entity.projectile.thrown.SnowballEntity (intermediary class_1680).
package net.minecraft;

public class class_1680 extends class_3857 {
    public class_1680(class_1937 world) {
        super(class_1299.field_6068, world);
    }

    @Override
    protected void method_7454(class_3966 hit) { // onEntityHit
        super.method_7454(hit);
        // Always zero damage here; the game hits blazes for 3.
        hit.method_17782().method_5643(new class_1285("thrown", method_24921()), 0.0F);
    }
}
