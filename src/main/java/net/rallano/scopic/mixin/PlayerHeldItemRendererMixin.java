/*
 * Runs before class_989's renderItem on the client. For a PARAGLIDER stack held by an entity whose
 * eye height scale is at most 0.25 and for which method_24828 returns false, it draws the item
 * itself with extra rotations and an offset, then cancels the original call. In every other case,
 * including a null entity, the original method runs unchanged.
 */
package net.rallano.scopic.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1160;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3881;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_809;
import net.minecraft.class_989;
import net.rallano.scopic.items.RegisterItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Environment(EnvType.CLIENT)
@Mixin(class_989.class)
public class PlayerHeldItemRendererMixin {

    @Inject(
            method = "renderItem",
            at = @At("HEAD"),
            cancellable = true)

    protected void renderItem(class_1309 entity, class_1799 stack, class_809.class_811 transformationMode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if( entity != null){
            // This is the eye height scale; the 0.25 test below includes 0.25
            // itself.
            float scales = ScaleUtils.getEyeHeightScale(entity);
            if ( stack.method_31574(RegisterItems.PARAGLIDER)  ) {
                // Tiny, airborne holder: render the paraglider held overhead instead of the usual pose
                if (!entity.method_24828() && scales <= 0.25){
                    // The push here and the pop before cancel keep the matrix stack balanced.
                    // Without the pop, the three rotations and the offset would stay applied to
                    // everything rendered after this item.
                    matrices.method_22903();
                    ((class_3881)((class_989)(Object)this).method_17165()).method_2803(arm,matrices);
                    matrices.method_22907(class_1160.field_20707.method_23214(90f));
                    matrices.method_22907(class_1160.field_20703.method_23214(-90f));
                    matrices.method_22907(class_1160.field_20705.method_23214(90f));

                    final var isLeft = arm == class_1306.field_6182;
                    // The sideways offset is mirrored by arm: -0.25 when arm is field_6182 and
                    // +0.25 otherwise. The vertical and depth offsets are the same for both arms.
                    matrices.method_22904((isLeft? -1: 1)*(0.25f),-.125, 0.625);
                    class_310.method_1551().method_1489().method_3233(entity, stack, transformationMode, false, matrices, vertexConsumers, light);
                    matrices.method_22909();
                    // Cancelling stops the original renderItem from drawing the same stack a
                    // second time in its default pose.
                    ci.cancel();
                }
            }
        }
    }
}
