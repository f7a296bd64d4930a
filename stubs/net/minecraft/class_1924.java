// Stand-in for Minecraft 1.18.2 net.minecraft.world.EntityView (intermediary class_1924).
package net.minecraft;

import java.util.List;
import java.util.UUID;

public interface class_1924 {
    List<class_1297> method_8335(class_1297 except, class_238 box); // getOtherEntities
    class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative); // getClosestPlayer
    class_1657 method_18470(UUID uuid); // getPlayerByUuid
}
