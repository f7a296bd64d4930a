/*
 * Hooks two points of the client's mouse update, and each reads ScopicClient's shared zoom flags.
 * The two therefore switch together whenever zooming or zoomToggled is set.
 */
package net.rallano.scopic.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;
import net.minecraft.class_315;
import net.rallano.scopic.ScopicClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

// While zoomed, the view turns by the zoom's sensitivity and the smooth camera follows the zoom's setting.
@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

    /**
     * Replaces the read of the smooth-camera option inside updateMouse. Outside zoom it returns
     * the player's own option, so normal behaviour is unchanged.
     */
    @Redirect(method = "updateMouse", at = @At(value = "FIELD", target = "Lnet/minecraft/client/option/GameOptions;smoothCameraEnabled:Z"))
    private boolean smoothCamera(class_315 options) {
        if (ScopicClient.zooming || ScopicClient.zoomToggled) {
            return ScopicClient.smoothCamera;
        }
        return options.field_1914;
    }

    /**
     * Scales both look deltas passed to changeLookDirection. A sensitivity of 0.5 turns a delta of
     * 10 into 5 on each axis.
     */
    @ModifyArgs(method = "updateMouse", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/network/ClientPlayerEntity;changeLookDirection(DD)V"))
    private void sensitivity(Args args) {
        if (ScopicClient.zooming || ScopicClient.zoomToggled) {
            args.set(0, (double) args.get(0) * ScopicClient.sensitivity);
            args.set(1, (double) args.get(1) * ScopicClient.sensitivity);
        }
    }
}
