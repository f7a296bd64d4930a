// Stand-in for Minecraft 1.18.2 net.minecraft.block.BlockState (intermediary class_2680): a block and
// whether it is lit (the one property the mod's heat check reads through luminance).
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    private final class_2248 block;
    public final boolean host$lit;

    public class_2680(class_2248 block, boolean lit) {
        this.block = block;
        this.host$lit = lit;
    }

    @Override
    public class_2248 method_26204() { return block; } // getBlock

    @Override
    public String toString() {
        return "Block{" + class_2378.field_11146.method_10221(block) + "}" + (host$lit ? "[lit=true]" : "");
    }
}
