// Stand-in for Minecraft 1.18.2 net.minecraft.network.packet.s2c.play.EntityPassengersSetS2CPacket (intermediary class_2752).
package net.minecraft;

public class class_2752 implements class_2596 {
    private final int id;
    private final int[] passengerIds;

    public class_2752(class_1297 entity) {
        this.id = entity.method_5628();
        this.passengerIds = entity.method_5685().stream().mapToInt(class_1297::method_5628).toArray();
    }

    @Override
    public void host$apply(class_638 world) {
        class_1297 vehicle = class_2596.host$find(world, id);
        if (vehicle == null) return;
        for (class_1297 old : new java.util.ArrayList<>(vehicle.method_5685())) old.method_5848();
        for (int passengerId : passengerIds) {
            class_1297 passenger = class_2596.host$find(world, passengerId);
            // Unlike the game's client handler, no hint is shown when the client's own player
            // boards.
            if (passenger != null) passenger.method_5804(vehicle);
        }
    }
}
