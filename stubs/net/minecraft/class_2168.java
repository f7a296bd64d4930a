// Stand-in for Minecraft 1.18.2 net.minecraft.server.command.ServerCommandSource (intermediary class_2168): the
// player running a command and its permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player) {
        this.player = player;
        this.level = player.host$permissionLevel();
    }

    @Override
    public boolean method_9259(int level) { return this.level >= level; } // hasPermissionLevel

    public class_3222 method_9207() throws CommandSyntaxException { // getPlayer
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer method_9211() { return player.method_5682(); } // getServer
}
