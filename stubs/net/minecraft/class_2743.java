// Stand-in for Minecraft 1.18.2 net.minecraft.network.packet.s2c.play.EntityVelocityUpdateS2CPacket (intermediary class_2743).
package net.minecraft;

public class class_2743 implements class_2596 {
    private final int id;
    private final class_243 velocity;

    public class_2743(int id, class_243 velocity) {
        this.id = id;
        this.velocity = new class_243(host$pack(velocity.field_1352), host$pack(velocity.field_1351), host$pack(velocity.field_1350));
    }

    /** Each component travels clamped to +-3.9, in 1/8000ths. */
    private static double host$pack(double v) {
        return (int) (class_3532.method_15350(v, -3.9, 3.9) * 8000.0) / 8000.0;
    }

    @Override
    public void host$apply(class_638 world) {
        class_1297 entity = class_2596.host$find(world, id);
        if (entity != null) entity.method_18799(velocity);
    }
}
