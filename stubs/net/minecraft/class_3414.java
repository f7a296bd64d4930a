// Stand-in for Minecraft 1.18.2 net.minecraft.sound.SoundEvent (intermediary class_3414).
package net.minecraft;

public class class_3414 {
    public class_3414(class_2960 id) { }
}
