// Stand-in for Minecraft 1.18.2 net.minecraft.world.WorldView (intermediary class_4538).
package net.minecraft;

public interface class_4538 extends class_1922, class_1941, class_1924 {
    boolean method_8608(); // isClient
}
