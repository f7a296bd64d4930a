// Stand-in for Minecraft 1.18.2 net.minecraft.block.Block (intermediary class_2248).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    /** Positions where this block is pressed, switched or open. */
    public final java.util.Set<class_2338> host$powered = new java.util.HashSet<>();
    private final class_2680 defaultState;
    private final class_2680 litState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this, false);
        this.litState = new class_2680(this, true);
    }

    public final class_2680 method_9564() { return defaultState; } // getDefaultState

    /** Switches the block at pos, as pressing, flipping or opening it does. */
    protected class_1269 host$switch(class_2338 pos) {
        if (!host$powered.remove(pos)) host$powered.add(pos);
        return class_1269.field_5812;
    }

    /** The state with lit set, as campfires and furnaces have it. */
    public final class_2680 host$lit() { return litState; }

    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) { // onLandedUpon
        entity.method_5747(fallDistance, 1.0F, class_1282.field_5868);
    }

    public void method_9502(class_1922 world, class_1297 entity) { // onEntityLand
        entity.method_18799(entity.method_18798().method_18805(1.0, 0.0, 1.0));
    }

    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { } // onBreak

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { // dropStack
        if (!world.field_9236 && !stack.method_7960()) {
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
        }
    }

    @Override
    public class_1792 method_8389() { return class_1802.field_8162; } // asItem

    @Override
    public String toString() {
        return "Block{" + class_2378.field_11146.method_10221(this) + "}";
    }
}
