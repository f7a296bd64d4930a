/*
 * Before the rod's own use logic runs, a player whose eye height scale is 0.125 or less and whose
 * field_7513 satisfies method_24828 is given a velocity through method_18800 that leads toward
 * field_7513.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1787.class)
public class FishingRodMixin {
    @Inject(method = "use", at = @At(value = "HEAD"))
    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable ci){
       if(user.field_7513 != null){
           if(ScaleUtils.getEyeHeightScale(user) <= 0.125 && user.field_7513.method_24828()) {
               // The three arguments are the differences of method_23317, method_23318 and
               // method_23321 between field_7513 and the user, with 1 added to the second; a
               // second difference of -2 becomes -1.
               user.method_18800(user.field_7513.method_23317() - user.method_23317(), user.field_7513.method_23318() - user.method_23318() + 1, user.field_7513.method_23321() - user.method_23321());
           }
       }
        return class_1271.method_22430(user.method_5998(hand));
    }
}
