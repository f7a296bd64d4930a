/*
 * Blocks door use by a player whose eye-height scale is 0.125 or below unless they hold a specific
 * item. It does this by cancelling the door's use handler with a fixed result.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(value = class_2323.class)
public class DoorMixin {

	@SuppressWarnings({ "rawtypes"})
	@Inject(method = "onUse", at = @At(value = "HEAD"), cancellable = true)
	public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable ci) {

		// Tiny players can't open doors unless holding the required item
		if (ScaleUtils.getEyeHeightScale(player) <= 0.125F && !player.method_24518(class_1802.field_8600))
		{
			// Setting the return value on this cancellable callback ends onUse before vanilla
			// opens the door.
			ci.setReturnValue(class_1269.field_5814);
		}

		// The injection ignores this return value; only ci affects the door.
		return class_1269.field_5811;
	}
}
