// Stand-in for Minecraft 1.18.2 net.minecraft.util.math.Vec3f (intermediary class_1160).
package net.minecraft;

public class class_1160 {
    public static final class_1160 field_20703 = new class_1160(1, 0, 0); // POSITIVE_X
    public static final class_1160 field_20705 = new class_1160(0, 1, 0); // POSITIVE_Y
    public static final class_1160 field_20707 = new class_1160(0, 0, 1); // POSITIVE_Z
    public static final class_1160 field_29501 = new class_1160(0, 0, 0); // ZERO
    public final float host$x, host$y, host$z;

    public class_1160(float x, float y, float z) {
        this.host$x = x;
        this.host$y = y;
        this.host$z = z;
    }

    /**
     * Unlike the game's method, which computes quaternion components from the half-angle, this
     * keeps the axis and degrees.
     */
    public class_1158 method_23214(float degrees) { // getDegreesQuaternion
        return new class_1158(this, degrees);
    }
}
