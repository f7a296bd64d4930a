// Stand-in for the Minecraft server and client that a player plays on: a server world with a stone floor,
// its players, the client side of the first player, and the command dispatcher the mod registers into.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.host$world;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_3222 player;
    public final class_310 client;

    /** Loads the mod (once), then makes a new world whose operator "Player" (level 4) has a client. */
    public Game() {
        Host.loadMod();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            callback.register(dispatcher, false);
        }
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
            }
        }
        player = addPlayer("Player", 4);
        client = new class_310(player);
    }

    public class_3222 addPlayer(String name, int permissionLevel) {
        class_3222 added = server.host$addPlayer(name, permissionLevel);
        added.method_5814(0.5, 1.0, 0.5);
        return added;
    }

    /** Runs a command line (with or without its slash) as the player; an error is told to the player. */
    public int run(class_3222 as, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        try {
            return dispatcher.execute(command, new class_2168(as));
        } catch (CommandSyntaxException e) {
            System.out.println("[" + as.host$name() + "] error: " + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("[" + as.host$name() + "] error: " + e);
        }
        return 0;
    }

    public int run(String line) {
        return run(player, line);
    }

    /** Ticks the server world, then the client, n times. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.host$tick();
            client.host$tick();
        }
    }
}
