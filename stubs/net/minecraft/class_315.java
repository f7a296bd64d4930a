// Stand-in for Minecraft 1.18.2 net.minecraft.client.option.GameOptions (intermediary class_315): the settings the
// renderer and the mouse read, at the game's defaults.
package net.minecraft;

public class class_315 {
    public double field_1826 = 70.0; // fov
    public double field_1843 = 0.5; // mouseSensitivity
    public boolean field_1914; // smoothCameraEnabled
}
