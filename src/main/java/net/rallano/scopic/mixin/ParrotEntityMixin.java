/*
 * Each movement tick of a parrot that has a passenger, a player whose eye scale is at most a
 * quarter of the parrot's steers it. The parrot's rotations take the rider's head yaw, and its
 * velocity is set to the vec field times 0.3. vec is recomputed from the rider's inputs and angles
 * only on the server and is kept between ticks, so the client reuses the field's current value.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1160;
import net.minecraft.class_1297;
import net.minecraft.class_1453;
import net.minecraft.class_1657;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1453.class)
public class ParrotEntityMixin {
    /**
     * Steering direction held per parrot across ticks; on the client it is never reassigned here.
     */
    private class_243 vec = new class_243(class_1160.field_29501);

    // Lets a much smaller player steer the parrot they ride.
    @Inject(method = "tickMovement", at = @At("HEAD"), cancellable = true)
    public void rideTickMovement(CallbackInfo ci) {
        class_1453 parrot = (class_1453) (Object) this;
        if (parrot.method_5782()) {
            class_1297 passenger = parrot.method_31483();
            assert passenger != null;
            if (passenger.method_31747()) {
                class_1657 player = (class_1657) passenger;
                if (ScaleUtils.getEyeHeightScale(player) <= ScaleUtils.getEyeHeightScale(parrot) / 4) {
                    if (!player.field_6002.field_9236) {
                        class_3222 rider = (class_3222) player;
                        class_241 vec2f = new class_241(rider.field_6212, rider.field_6250);
                        // Vertical part is the sine of the negated pitch in radians, and only
                        // while forward input is non-zero; pitch -30 gives sin(30°) = 0.5.
                        double up = rider.field_6250 != 0 ? class_3532.method_15374(rider.method_36455() * -0.017453292F) : 0;
                        float h = vec2f.field_1343;
                        float i = vec2f.field_1342;
                        float m = class_3532.method_15374(rider.method_36454() * 0.017453292F);
                        float k = class_3532.method_15362(rider.method_36454() * 0.017453292F);
                        // Rotates the (h, i) input pair by the yaw, so at yaw 0 the vector is
                        // simply (h, up, i).
                        vec = new class_243(h * k - i * m, up, i * k + h * m);
                    }
                    parrot.method_5636(player.method_5791());
                    parrot.method_5847(player.method_5791());
                    // Velocity is replaced, not added, each tick; for example, a vec of (0, 0, 1)
                    // gives a z speed of 0.3.
                    parrot.method_18799(vec.method_1021(0.3));
                }
            }
        }
    }
}
