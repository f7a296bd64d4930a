// Stand-in for Minecraft 1.18.2 net.minecraft.world.ModifiableWorld (intermediary class_1945).
package net.minecraft;

public interface class_1945 {
    boolean method_8649(class_1297 entity); // spawnEntity
    boolean method_8650(class_2338 pos, boolean move); // removeBlock
}
