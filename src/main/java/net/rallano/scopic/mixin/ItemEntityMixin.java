/*
 * Cancels onPlayerCollision for players with eye height scale 8 or more unless they hold
 * field_8550 in either hand or their PlayerEntityExt pickup flag is true.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.rallano.scopic.PlayerEntityExt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1542.class)
public class ItemEntityMixin {
    @Inject(method = "onPlayerCollision", at = @At(value = "HEAD"), cancellable = true)
    public void cancelPlayer(class_1657 player, CallbackInfo cir) {
       // The cast needs every class_1657 reaching this hook to implement PlayerEntityExt, or it
       // throws ClassCastException before the scale test.
       boolean pickup = ((PlayerEntityExt) player).pickup();
        if (ScaleUtils.getEyeHeightScale(player) >= 8f && !player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8550) && !player.method_5998(class_1268.field_5810).method_31574(class_1802.field_8550) && !pickup) {
            cir.cancel();
        }
    }
}
