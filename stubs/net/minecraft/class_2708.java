// Stand-in for Minecraft 1.18.2 net.minecraft.network.packet.s2c.play.PlayerPositionLookS2CPacket (intermediary
// class_2708): an absolute position (no relative flags are used, so the velocity is zeroed) for the client's
// own player.
package net.minecraft;

import java.util.Set;

public class class_2708 implements class_2596 {
    private final double x, y, z;
    private final float yaw, pitch;
    private final boolean dismount;

    public class_2708(double x, double y, double z, float yaw, float pitch, Set<?> flags, int teleportId, boolean dismount) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.dismount = dismount;
    }

    @Override
    public void host$apply(class_638 world) {
        class_746 player = class_310.method_1551().field_1724;
        if (dismount) player.method_5848();
        player.method_5814(x, y, z);
        player.method_18800(0, 0, 0);
        player.method_36456(yaw);
        player.method_36457(pitch);
    }
}
