// Stand-in for Minecraft 1.18.2 net.minecraft.client.network.ClientPlayerEntity (intermediary class_746):
// the client's copy of its own player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.host$name());
        host$copyOf(serverPlayer);
    }
}
