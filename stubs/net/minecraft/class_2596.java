// Stand-in for Minecraft 1.18.2 net.minecraft.network.Packet (intermediary class_2596): a packet from the
// server, applied to the client's world as the game's client handler would.
package net.minecraft;

public interface class_2596 {
    void host$apply(class_638 world);

    static class_1297 host$find(class_638 world, int id) {
        for (class_1297 e : world.host$entities()) {
            if (e.method_5628() == id) return e;
        }
        return null;
    }
}
