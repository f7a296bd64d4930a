// Stand-in for Minecraft 1.18.2 net.minecraft.client.MinecraftClient (intermediary class_310): the host's one
// client, with its world holding the client-side copies of the players, its options, renderers and mouse.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687; // world
    public class_746 field_1724; // player
    private final class_759 heldItemRenderer = new class_759();
    public final class_315 field_1690 = new class_315(); // options
    public final class_757 field_1773 = new class_757(this); // gameRenderer
    public final class_312 field_1729 = new class_312(this); // mouse

    public class_310(class_3222 serverPlayer) {
        instance = this;
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, serverPlayer);
        field_1687.method_8649(field_1724);
    }

    public static class_310 method_1551() { return instance; } // getInstance
    public class_759 method_1489() { return heldItemRenderer; } // getHeldItemRenderer
    public class_3222 host$serverPlayer() { return (class_3222) field_1724.host$mirror; }

    public void execute(Runnable task) {
        task.run();
    }

    /** Adds the client-side copy of another server player. */
    public class_745 host$addOtherPlayer(class_3222 serverPlayer) {
        class_745 copy = new class_745(field_1687, serverPlayer);
        field_1687.method_8649(copy);
        return copy;
    }

    /** One client tick: the start-of-tick listeners, then the client world. */
    public void host$tick() {
        for (ClientTickEvents.StartTick listener : ClientTickEvents.START_CLIENT_TICK.listeners()) listener.onStartTick(this);
        field_1687.host$tick();
    }
}
