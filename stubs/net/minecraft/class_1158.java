// Stand-in for Minecraft 1.18.2 net.minecraft.util.math.Quaternion (intermediary class_1158):
// kept as the axis and angle it was made from.
package net.minecraft;

public class class_1158 {
    public final class_1160 host$axis;
    public final float host$degrees;

    public class_1158(class_1160 axis, float degrees) {
        this.host$axis = axis;
        this.host$degrees = degrees;
    }
}
