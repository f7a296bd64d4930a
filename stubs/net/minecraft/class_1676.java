// Stand-in for Minecraft 1.18.2 net.minecraft.entity.projectile.ProjectileEntity (intermediary class_1676):
// flies, and hits the first entity other than its owner that it touches.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) { this.owner = owner; } // setOwner
    public class_1297 method_24921() { return owner; } // getOwner

    @Override
    protected void host$step() {
        super.host$step();
        for (class_1297 e : field_6002.method_8335(this, method_5829())) {
            if (e != owner && !host$removed) {
                method_7454(new class_3966(e));
                method_31472();
            }
        }
    }

    protected void method_7454(class_3966 hit) { } // onEntityHit
}
