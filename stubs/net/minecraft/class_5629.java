// Stand-in for Minecraft 1.18.2 net.minecraft.server.world.EntityTrackingListener (intermediary class_5629).
package net.minecraft;

public interface class_5629 {
    void method_14364(class_2596 packet); // sendPacket
}
