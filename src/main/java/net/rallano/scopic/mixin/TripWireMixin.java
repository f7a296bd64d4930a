/*
 * Runs at the start of class_2538's onEntityCollision and cancels it for any entity whose eye
 * height scale is 1/8 or less, so the original collision code never runs for such entities. The
 * test includes 0.125 itself, while an entity at 0.13 still goes through the normal path.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2538;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_2538.class)
public class TripWireMixin {
    @Inject(method = "onEntityCollision", at = @At("HEAD"),cancellable = true)
    public void onEntityCollision(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, CallbackInfo ci) {
        if (ScaleUtils.getEyeHeightScale(entity) <= 1.0f / 8.0f) {
            ci.cancel();
        }
    }
}
