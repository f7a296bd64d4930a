/*
 * Mixin on class_897 that adds two hooks keyed on the Pehkui bounding-box height scale. At each
 * return of shouldRender it computes a frustum test from a box derived from method_5830 for
 * entities scaled above 1. In renderLabelIfPresent it replaces a stored float with that scale for
 * entities scaled above 8.
 */
package net.rallano.scopic.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_4604;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_897.class)
public class EntityRendererMixin <T extends class_1297> {

    @Environment(EnvType.CLIENT)
    @Inject(method = "shouldRender", at = @At("RETURN"), cancellable = true)
    public boolean shouldRender(T entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable cir){
        float scale = ScaleUtils.getBoundingBoxHeightScale(entity);
        // For scale 3, method_1009 receives 3, 6 and 3, so the middle factor is always double the
        // others; at scale 1 or below the original return value is passed back unchanged.
        if(scale > 1){
            class_238 box2 = entity.method_5830().method_1009(scale, scale * 2.0F, scale);
            return frustum.method_23093(box2);
        }
        return cir.getReturnValueZ();



    }
    // Very tall entities use their height scale as the label height
    @ModifyVariable(
            method = "renderLabelIfPresent",
            at = @At(value = "STORE"),
            ordinal = 0
    )

    private float height(float f, T entity) {
        // ordinal 0 selects the first float local stored in renderLabelIfPresent; scale 10
        // replaces it with 10, while exactly 8 keeps f because the test is strict.
        if(ScaleUtils.getBoundingBoxHeightScale(entity) > 8f){
            return ScaleUtils.getBoundingBoxHeightScale(entity);
        }
        return f;
    }


}
