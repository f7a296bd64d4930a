// Stand-in for Minecraft 1.18.2 net.minecraft.entity.FallingBlockEntity (intermediary class_1540): keeps its
// block state, takes the block's place on its first tick (as the public constructor's entity does), falls, and
// places the block where it lands.
package net.minecraft;

public class class_1540 extends class_1297 {
    public boolean field_7193 = true; // dropItem
    private final class_2680 block;
    private int timeFalling;

    public class_1540(class_1937 world, double x, double y, double z, class_2680 block) {
        super(class_1299.field_6089, world);
        this.block = block;
        method_5814(x + 0.5, y, z + 0.5);
    }

    public class_2680 method_6962() { return block; } // getBlockState

    @Override
    public void method_5773() { // tick
        if (timeFalling++ == 0) {
            if (field_6002.method_8320(method_24515()).method_27852(block.method_26204())) {
                field_6002.method_8650(method_24515(), false);
            } else if (!field_6002.field_9236) {
                method_31472();
                return;
            }
        }
        super.method_5773();
        if (!method_5765() && field_5952 && !field_6002.field_9236) {
            if (field_6002.method_8320(method_24515()).method_26215()) field_6002.method_8501(method_24515(), block);
            method_31472();
        }
    }
}
