// Stand-in for Minecraft 1.18.2 net.minecraft.server.network.ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987; // networkHandler
    private final MinecraftServer server;
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
        this.field_13987 = new class_3244(this);
    }

    @Override
    public MinecraftServer method_5682() { return server; } // getServer
    public class_3218 method_14220() { return (class_3218) field_6002; } // getWorld
    public int host$permissionLevel() { return permissionLevel; }
    public void host$setPermissionLevel(int level) { this.permissionLevel = level; }

    /** Every player hears of a player's death, with the death message of the damage source. */
    @Override
    public void method_6078(class_1282 source) { // onDeath
        super.method_6078(source);
        class_2561 message = source.method_5506(this);
        for (class_3222 player : server.host$players()) player.method_7353(message, false);
    }
}
