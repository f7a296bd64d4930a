/*
 * Rewrites the x, y and z arguments that updatePassengerPosition passes to the position updater.
 * Argument 0 is the entity, so 1..3 are the coordinates. This happens only when the vehicle is a
 * player at least four times the passenger's model height scale. A carrying player holds the
 * passenger at an offset rotated by body yaw with a 0.55 radian shift; otherwise the passenger
 * sits beside the player's centre at a higher point.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.rallano.scopic.PlayerEntityExt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1297.class)
public class PassengerMixin {
    // Positions a much smaller passenger on a player, either carried in front or riding on the shoulder.
    @ModifyArgs(method = "updatePassengerPosition(Lnet/minecraft/entity/Entity;Lnet/minecraft/entity/Entity$PositionUpdater;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity$PositionUpdater;accept(Lnet/minecraft/entity/Entity;DDD)V"))
    private void updatePassengerPositionMod(Args args) {
        class_1297 vehicle = (class_1297) (Object) this;

        class_1297 passenger = vehicle.method_31483();
        double scale = ScaleUtils.getModelHeightScale(vehicle);
        double scalePass = ScaleUtils.getModelHeightScale(passenger);
        // diff is vehicle scale over passenger scale; for example, 2.0 over 0.25 gives 8, which
        // qualifies.
        double diff = scale / scalePass;

        if (vehicle.method_31747()) {
            class_1657 player = (class_1657) vehicle;
            if (vehicle.method_31747() && ((PlayerEntityExt) (player)).isCarrying()) {
                if (diff >= 4) {
                    // Dividing field_6283 by 57.3 turns degrees into radians. The sin+cos and
                    // cos−sin pair places the passenger on a circle of radius about 0.45 times
                    // scale times √2. Height is 69% of the scaled 1.8 (39% when method_5715 is
                    // true), so scale 2 gives 2.48 or 1.40.
                    args.set(1, vehicle.method_23317() - ((Math.sin(player.field_6283 / 57.3 - 0.55) + Math.cos(player.field_6283 / 57.3 - 0.55)) * 0.45 * scale));
                    if (player.method_5715()) {
                        args.set(2, vehicle.method_23318() + ((1.8F * ScaleUtils.getModelHeightScale(player)) * 0.39000002F));
                    } else {
                        args.set(2, vehicle.method_23318() + ((1.8F * ScaleUtils.getModelHeightScale(player)) * .69f));
                    }
                    args.set(3, vehicle.method_23321() + ((Math.cos(player.field_6283 / 57.3 - 0.55) - Math.sin(player.field_6283 / 57.3 - 0.55)) * 0.45 * scale));
                }
                //for normal riding
            } else if (vehicle.method_31747() && !((PlayerEntityExt) player).isCarrying() && diff >= 4) {
                // Offset is 0.36 times the width scale along body yaw, so width scale 2 gives
                // 0.72. Height is 79% of the scaled 1.8, or 62% when method_5715 is true.
                args.set(1, player.method_23317() + (Math.cos(player.field_6283 / 57.3) * (0.3f * ScaleUtils.getModelWidthScale(player)) * 1.2));
                if (player.method_5715()) {
                    args.set(2, player.method_23318() + ((1.8F * ScaleUtils.getModelHeightScale(player)) * .62f));
                } else {
                    args.set(2, player.method_23318() + ((1.8F * ScaleUtils.getModelHeightScale(player)) * .79f));
                }
                args.set(3, player.method_23321() + (Math.sin(player.field_6283 / 57.3) * (0.3f * ScaleUtils.getModelWidthScale(player)) * 1.2));
            }

        }
    }
}
