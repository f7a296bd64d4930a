// Stand-in for Minecraft 1.18.2 net.minecraft.world.entity.EntityLike (intermediary class_5568).
package net.minecraft;

public interface class_5568 {
    int method_5628(); // getId
    java.util.UUID method_5667(); // getUuid
    class_238 method_5829(); // getBoundingBox
    class_2338 method_24515(); // getBlockPos
    boolean method_31747(); // isPlayer
}
