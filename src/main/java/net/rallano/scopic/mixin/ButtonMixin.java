/*
 * Stops a player whose eye-height scale is 0.125 or below from pressing a button unless they hold
 * a specific item. It does this by cancelling the button's use handler with a fixed result.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(value = class_2269.class)
public abstract class ButtonMixin extends class_2341
{

     /**
      * Exists only to satisfy the superclass constructor; the mixin class itself is never
      * constructed.
      */
     public ButtonMixin(class_4970.class_2251 settings) {
        super(settings);
     }

    @SuppressWarnings("rawtypes")
	@Inject(method = "onUse", at = @At(value = "HEAD"), cancellable = true)
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable ci) {
        // Tiny players can't press buttons unless holding the required item
        if (ScaleUtils.getEyeHeightScale(player) <= 0.125F && !player.method_24518(class_1802.field_8600))
        {
        	// On a cancellable callback, setting the return value ends onUse at once and hands
        	// field_5814 to the caller. At eye scale 0.1 without the item, the button never
        	// activates.
        	ci.setReturnValue(class_1269.field_5814);
        }
        
		// The injection ignores this method's own return value; only ci decides the outcome.
		return class_1269.field_5811;
    }
}
