/*
 * Changes two Pehkui ScaleUtils results just as they return. When an entity's BASE scale is 8 or
 * more, both the bounding box height scale and the width scale are replaced with exactly 8. Below
 * that, the computed values pass through as they were.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

@Mixin(ScaleUtils.class)
public class ScaleUtilsMixin {

    @Inject(method="getBoundingBoxHeightScale(Lnet/minecraft/entity/Entity;)F",at = @At("RETURN"),cancellable = true)
    private static void returnScale(class_1297 entity, CallbackInfoReturnable<Float> cir){
        // Only BASE is checked, not the computed result, so a BASE of 12 makes this method return
        // 8 whatever it had computed.
        if(ScaleTypes.BASE.getScaleData(entity).getScale() >=8.0F){
            cir.setReturnValue(8.0F);
        }
    }

    @Inject(method="getBoundingBoxWidthScale(Lnet/minecraft/entity/Entity;)F",at = @At("RETURN"),cancellable = true)
    private static void returnWidthScale(class_1297 entity, CallbackInfoReturnable<Float> cir){
        if(ScaleTypes.BASE.getScaleData(entity).getScale() >= 8.0F){
            cir.setReturnValue(8.0F);
        }
    }
}
