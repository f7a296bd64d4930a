// Stand-in for Minecraft 1.18.2 net.minecraft.block.TripwireBlock (intermediary class_2538).
package net.minecraft;

public class class_2538 extends class_2248 {
    public class_2538(class_4970.class_2251 settings) {
        super(settings);
    }

    /** An entity on it presses it. */
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { // onEntityCollision
        host$powered.add(pos);
    }
}
