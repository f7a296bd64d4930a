// Stand-in for Minecraft 1.18.2 net.minecraft.fluid.FluidState (intermediary class_3610).
package net.minecraft;

public class class_3610 {
    private final float height;

    public class_3610(float height) {
        this.height = height;
    }

    public float method_20785() { return height; } // getHeight
}
