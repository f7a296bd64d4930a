// Stand-in for Minecraft 1.18.2 net.minecraft.command.argument.ItemStackArgumentType (intermediary class_2287):
// an item id, read through the item registry.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2287 implements ArgumentType<class_2290> {
    public static class_2287 method_9776() { return new class_2287(); } // itemStack

    public static <S> class_2290 method_9777(CommandContext<S> context, String name) { // getItemStackArgument
        return context.getArgument(name, class_2290.class);
    }

    @Override
    public class_2290 parse(StringReader reader) throws CommandSyntaxException {
        String id = reader.readUnquotedString();
        class_2960 key = new class_2960(id);
        if (!class_2378.field_11142.method_10250(key)) throw new CommandSyntaxException("Unknown item '" + key + "'");
        // Keeps only the item; unlike the game, no {nbt} part after the id is read or kept.
        return new class_2290(class_2378.field_11142.method_10223(key));
    }
}
