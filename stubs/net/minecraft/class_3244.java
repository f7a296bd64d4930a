// Stand-in for Minecraft 1.18.2 net.minecraft.server.network.ServerPlayNetworkHandler (intermediary class_3244):
// delivers packets to the player's client, when the host has one for that player.
package net.minecraft;

public class class_3244 implements class_5629 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    @Override
    public void method_14364(class_2596 packet) { // sendPacket
        class_310 client = class_310.method_1551();
        if (client != null && client.host$serverPlayer() == player) packet.host$apply(client.field_1687);
    }
}
