/*
 * Reads getJumpVelocity's return value and derives a scaled value for entities where method_5715
 * holds, based on eye height scale. At 4 or more it calls highJump(true) through LivingEntityExt
 * and uses 1.5 times the value.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1309;
import net.rallano.scopic.LivingEntityExt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1309.class)
public class JumpMixin {
    @Inject(method = "getJumpVelocity", at = @At(value = "RETURN"))
    protected float getJumpVelocity(CallbackInfoReturnable cir) {
        class_1309 entity = (class_1309) (Object) this;
        float scale = ScaleUtils.getEyeHeightScale(entity);

        if(scale >= 4f && entity.method_5715()) {
            ((LivingEntityExt) entity).highJump(true);
            return cir.getReturnValueF() * 1.5f;
        }
        if(scale <= 0.75f && scale > 1/4d && entity.method_5715()){
            // Between 0.25 exclusive and 0.75 inclusive the value is divided by scale^0.62: at 0.5
            // that power is about 0.65, giving roughly 1.54 times the original.
            return cir.getReturnValueF() / (float) Math.pow(scale, 0.62);
        }
        return cir.getReturnValueF();
    }
}
