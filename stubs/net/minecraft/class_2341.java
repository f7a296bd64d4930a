// Stand-in for Minecraft 1.18.2 net.minecraft.block.WallMountedBlock (intermediary class_2341).
package net.minecraft;

public abstract class class_2341 extends class_2248 {
    public class_2341(class_4970.class_2251 settings) {
        super(settings);
    }
}
