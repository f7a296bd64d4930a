/*
 * At the head of every rocket tick, attaches a nearby player whose eye height scale is 0.25 or
 * less to the rocket through method_5804, but only during the rocket's first five values of
 * field_6012.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1671;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1671.class)
public class FireworkRocketEntityMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    public void rideRocket(CallbackInfo ci) {
        class_1671 rocket = (class_1671) (Object) this;
        // f is subtracted from the rocket's second coordinate before the nearest-player search: it
        // is 0 when method_26234 holds and method_26215 does not at the rocket's block, otherwise
        // 0.15.
        float f = rocket.field_6002.method_8320(rocket.method_24515()).method_26234(rocket.field_6002, rocket.method_24515()) && !rocket.field_6002.method_8320(rocket.method_24515()).method_26215() ? 0f : 0.15f;
        class_1657 player = rocket.field_6002.method_18459(rocket.method_19538().method_10216(), rocket.method_19538().method_10214() - f, rocket.method_19538().method_10215(), 1.0D, false);
        // Every check must pass: scale at most 0.25, field_6012 at most 5, method_5739 at most
        // 0.16, neither method_6128 nor method_5715 true, and the block test being the opposite of
        // the one that set f to 0.
        if (player != null && ScaleUtils.getEyeHeightScale(player) <= 0.25 && rocket.field_6012 <= 5 && !player.method_6128() && (!rocket.field_6002.method_8320(rocket.method_24515()).method_26234(rocket.field_6002, rocket.method_24515()) || rocket.field_6002.method_8320(rocket.method_24515()).method_26215()) && rocket.method_5739(player) <= 0.16 && !player.method_5715()) {
            player.method_5804(rocket);
        }
    }
}
