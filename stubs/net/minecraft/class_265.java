// Stand-in for Minecraft 1.18.2 net.minecraft.util.shape.VoxelShape (intermediary class_265): one box.
package net.minecraft;

public class class_265 {
    private final class_238 box;

    public class_265(class_238 box) {
        this.box = box;
    }

    public class_238 method_1107() { return box; } // getBoundingBox
}
