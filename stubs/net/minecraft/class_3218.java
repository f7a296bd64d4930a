// Stand-in for Minecraft 1.18.2 net.minecraft.server.world.ServerWorld (intermediary class_3218).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer host$server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.host$server = server;
    }
}
