// Stand-in for Minecraft 1.18.2 net.minecraft.util.math.MathHelper (intermediary class_3532).
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) { return value < min ? min : Math.min(value, max); } // clamp
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); } // clamp
    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); } // clamp
    /**
     * These give exact sin and cos, where the game reads a 65536-entry sine table, so results can
     * differ slightly.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); } // sin
    public static float method_15362(float value) { return (float) Math.cos(value); } // cos

    public static int method_15351(int value) { // floorLog2
        return value <= 0 ? -1 : 31 - Integer.numberOfLeadingZeros(value);
    }
}
