/*
 * Adds two effects at the head of ItemStack use, both keyed on the user's Pehkui eye height scale.
 * Users at 0.25 or less holding field_8479 get two 400-tick class_1293 effects and a sound, and
 * lose one item. Users at 32 or more holding exactly 64 field_8713 items exchange them for one
 * field_8477 item. Nothing is cancelled, so the original use logic still runs afterwards.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1799.class)
public class ItemStackMixin {
    @Inject(method = "use", at = @At(value = "HEAD"))
    public class_1269 sugarEat(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir){
        if(ScaleUtils.getEyeHeightScale(user) <= 1/4d){
            if(user.method_5998(hand).method_31574(class_1802.field_8479)){
                // The level is 0.25 divided by scale and truncated before being passed with 1 and
                // 4 to method_15340: scale 0.25 gives 1, and 0.1 gives 2.5, truncated to 2.
                user.method_6092(new class_1293(class_1294.field_5904,400, class_3532.method_15340((int)((1/4d) / ScaleUtils.getEyeHeightScale(user)), 1, 4)));
                user.method_6092(new class_1293(class_1294.field_5917,400, class_3532.method_15340((int)((1/4d) / ScaleUtils.getEyeHeightScale(user)), 1, 4)));
                // The last two arguments are the scale and its inverse, so scale 0.25 passes 0.25
                // and 4.
                user.field_6002.method_8449(null, user, class_3417.field_19149, class_3419.field_15248, ScaleUtils.getEyeHeightScale(user), 1/ScaleUtils.getEyeHeightScale(user));
                user.method_5998(hand).method_7934(1);
            }

        }
        if(ScaleUtils.getEyeHeightScale(user) >= 32f){
            if(user.method_5998(hand).method_31574(class_1802.field_8713)){
                class_1799 amethyst = user.method_5998(hand);
                class_1799 diamond = new class_1799(class_1802.field_8477, 1);
                // Only a count of exactly 64 converts; the diamond goes to method_7394 and, if
                // that returns false, to method_7329, then all 64 are removed.
                if(amethyst.method_7947() == 64){
                    if (!user.method_31548().method_7394(diamond)) user.method_7329(diamond, false, false);
                    amethyst.method_7934(64);
                }

            }
        }
        return class_1269.field_5812;
    }
}
