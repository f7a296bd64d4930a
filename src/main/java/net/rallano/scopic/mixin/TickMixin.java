/*
 * Runs at the start of class_1657's tick and checks whether the player's BASE scale is 8 or more.
 * The branch for that case has an empty body, so the player is left unchanged either way.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.ScaleTypes;

@Mixin(class_1657.class)
public class TickMixin {
    @Inject(method = "tick",at=@At("HEAD"))
    public void tickPlayer(CallbackInfo ci){
        class_1657 player = (class_1657)(Object)this;
        if(ScaleTypes.BASE.getScaleData(player).getScale() >= 8f){
        }
    }
}
