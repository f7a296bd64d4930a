// Stand-in for Minecraft 1.18.2 net.minecraft.command.argument.EntityArgumentType (intermediary class_2186): a
// player's name, read through the server's player list when the command runs.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9305() { return new class_2186(); } // player

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException { // getPlayer
        String playerName = context.getArgument(name, String.class);
        for (class_3222 player : context.getSource().method_9211().host$players()) {
            if (player.host$name().equals(playerName)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        // Reads only a bare name, unlike the game, which also accepts selectors such as @p.
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw new CommandSyntaxException("Expected a player name");
        return name;
    }
}
