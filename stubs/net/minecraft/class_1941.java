// Stand-in for Minecraft 1.18.2 net.minecraft.world.CollisionView (intermediary class_1941).
package net.minecraft;

public interface class_1941 {
    Iterable<class_265> method_20812(class_1297 entity, class_238 box); // getBlockCollisions
}
