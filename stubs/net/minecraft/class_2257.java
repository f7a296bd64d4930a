// Stand-in for Minecraft 1.18.2 net.minecraft.command.argument.BlockStateArgumentType (intermediary class_2257):
// a block id, read through the block registry.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2257 implements ArgumentType<class_2247> {
    public static class_2257 method_9653() { return new class_2257(); } // blockState

    public static <S> class_2247 method_9655(CommandContext<S> context, String name) { // getBlockState
        return context.getArgument(name, class_2247.class);
    }

    @Override
    public class_2247 parse(StringReader reader) throws CommandSyntaxException {
        class_2960 key = new class_2960(reader.readUnquotedString());
        if (!class_2378.field_11146.method_10250(key)) throw new CommandSyntaxException("Unknown block type '" + key + "'");
        // Gives only the block's default state; unlike the game, no [property=value] or {nbt} part
        // after the id is read.
        return new class_2247(class_2378.field_11146.method_10223(key).method_9564());
    }
}
