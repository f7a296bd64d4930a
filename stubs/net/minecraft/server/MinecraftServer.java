// Stand-in for Minecraft 1.18.2 net.minecraft.server.MinecraftServer: its world and players; work handed to
// it runs at once, on the one thread the host has.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_3218 host$world = new class_3218(this);
    private final List<class_3222> players = new ArrayList<>();

    public void execute(Runnable task) {
        task.run();
    }

    public List<class_3222> host$players() {
        return players;
    }

    public class_3222 host$addPlayer(String name, int permissionLevel) {
        class_3222 player = new class_3222(this, host$world, name);
        player.host$setPermissionLevel(permissionLevel);
        players.add(player);
        host$world.method_8649(player);
        return player;
    }
}
