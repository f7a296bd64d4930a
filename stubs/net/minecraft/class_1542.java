// Stand-in for Minecraft 1.18.2 net.minecraft.entity.ItemEntity (intermediary class_1542): a stack lying in
// the world, picked up by a player who touches it once its pickup delay is over.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(world, x, y, z, stack);
        method_18800(vx, vy, vz);
    }

    public class_1799 method_6983() { return stack; } // getStack
    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; } // setPickupDelay

    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
    }

    @Override
    public void method_5694(class_1657 player) { // onPlayerCollision
        if (!field_6002.field_9236 && pickupDelay == 0 && player.method_31548().method_7394(stack)) {
            method_31472();
        }
    }
}
