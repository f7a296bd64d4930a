// Stand-in for Minecraft 1.18.2 net.minecraft.entity.projectile.FireworkRocketEntity (intermediary class_1671):
// speeds up as it climbs and is gone after its life time.
package net.minecraft;

public class class_1671 extends class_1676 {
    private int life;

    public class_1671(class_1937 world, double x, double y, double z) {
        super(class_1299.field_6133, world);
        method_5814(x, y, z);
        method_18800(0, 0.05, 0);
    }

    @Override
    public void method_5773() { // tick
        super.method_5773();
    }

    @Override
    protected void host$step() {
        class_243 v = method_18798().method_18805(1.15, 1.0, 1.15).method_1031(0, 0.04, 0);
        method_18799(v);
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        if (++life > 30) method_31472();
    }
}
