// Stand-in for Minecraft 1.18.2 net.minecraft.util.hit.BlockHitResult (intermediary class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    /**
     * Takes no side, and missed is ignored.
     */
    public class_3965(class_243 pos, class_2338 blockPos, boolean missed) {
        super(pos);
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() { return blockPos; } // getBlockPos
}
