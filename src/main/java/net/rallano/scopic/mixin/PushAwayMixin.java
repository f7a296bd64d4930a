/*
 * Runs before class_1309's pushAway and cancels it when the entity passed in has a model height
 * scale at least four times that of the entity the method is called on.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1309.class)
public class PushAwayMixin {

    @Inject(
            method = "pushAway",
            at = @At("HEAD"),
            cancellable = true)

        protected void pushAway(class_1297 entity, CallbackInfo ci) {
        class_1297 coll = (class_1297)(Object)this;
            // For example, when this entity is at 0.5 the cutoff is 2.0, so an argument at 2.0 or
            // more cancels and one at 1.9 lets pushAway run. Only this direction is tested, so a
            // much smaller argument never cancels here.
            if (ScaleUtils.getModelHeightScale(entity) >= ScaleUtils.getModelHeightScale(coll)* 4f ) {
                ci.cancel();
            }
        }
}
