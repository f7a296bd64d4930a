/*
 * Registers a Brigadier command tree rooted at "serversize" with two subcommands that act on the
 * Pehkui base scale of the player who runs it. "set <size>" writes the base target scale and "get"
 * sends back the current base scale as a message. Access is gated by a permission level read from
 * ScopicConfig.SERVER each time the requirement is tested, so config changes apply without
 * re-registering.
 */
package net.rallano.scopic.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2588;
import net.rallano.scopic.config.ScopicConfig;

import virtuoel.pehkui.api.ScaleTypes;

public class ServerCommand {
	/**
	 * The boolean is ignored and the call delegates, so the same tree is registered whichever
	 * value is passed.
	 */
	public static void register(CommandDispatcher<class_2168> commandDispatcher, boolean dedicated) {
		register(commandDispatcher);
	}

	public static void register(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("serversize")
				.requires(source -> source.method_9259(ScopicConfig.SERVER.ServerSizeCommandPermissionLevel.get()))
				.then(class_2170.method_9247("set").then(class_2170.method_9244("size", FloatArgumentType.floatArg())
						.executes(arguments -> {
							// The target is always the command source's own player; no player
							// argument is accepted.
							class_1657 player = arguments.getSource().method_9207();
							// floatArg() is created without bounds, so any float, including 0 or
							// negatives, is passed unchanged to setTargetScale.
							ScaleTypes.BASE.getScaleData(player).setTargetScale(FloatArgumentType.getFloat(arguments, "size"));
							return 0;
						})
				))
				.then(class_2170.method_9247("get")
						.executes(arguments -> {
							class_1657 player = arguments.getSource().method_9207();
							player.method_7353(new class_2588("your base scale is " + ScaleTypes.BASE.getScaleData(player).getScale()), false);
							return 1;
						})
				)
		);
	}
}
