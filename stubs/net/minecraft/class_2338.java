// Stand-in for Minecraft 1.18.2 net.minecraft.util.math.BlockPos (intermediary class_2338).
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338(class_2374 pos) {
        this(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    public class_2338 method_10069(int x, int y, int z) { // add
        return new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    public class_2338 method_10080(double x, double y, double z) { // add
        return new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    public class_2338 method_10074() { return method_10069(0, -1, 0); } // down
    public class_2338 method_10084() { return method_10069(0, 1, 0); } // up
}
