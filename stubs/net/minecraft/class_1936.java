// Stand-in for Minecraft 1.18.2 net.minecraft.world.WorldAccess (intermediary class_1936).
package net.minecraft;

import java.util.Random;

public interface class_1936 extends class_4538, class_1945 {
    void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz); // addParticle
    Random method_8409(); // getRandom
}
