// Stand-in for Minecraft 1.18.2 net.minecraft.client.network.OtherClientPlayerEntity (intermediary class_745):
// the client's copy of another player.
package net.minecraft;

public class class_745 extends class_1657 {
    public class_745(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.host$name());
        host$copyOf(serverPlayer);
    }

    /** Other players render within the squared distance limit computed here. */
    @Override
    public boolean method_5640(double distance) { // shouldRender
        double d = method_5829().method_995() * 10.0 * 64.0;
        return distance < d * d;
    }
}
