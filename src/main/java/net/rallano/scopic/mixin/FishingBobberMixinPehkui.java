/*
 * Cancels removeIfInvalid at its head when the bobber owner's Pehkui eye height scale is 0.25 or
 * less, so the original body never runs for such owners.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1536;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1536.class)
public class FishingBobberMixinPehkui {

    @Inject(method = "removeIfInvalid", at= @At(value="HEAD"), cancellable = true)

    public void keepBobberOfTinyOwner(class_1657 player, CallbackInfoReturnable<Boolean> cir){
        class_1536 bobber = (class_1536) (Object) this;
        class_1657 owner = bobber.method_6947();
        float scale = ScaleUtils.getEyeHeightScale(owner);
        // Scale 0.25 itself still cancels; 0.3 lets the original check run.
        if(scale <= 0.25f){
            cir.cancel();
        }
    }
}
