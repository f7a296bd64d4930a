package net.rallano.scopic.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1297.class)
public class FrustumMixin {

    @Environment(EnvType.CLIENT)
    @ModifyVariable(
            method = "shouldRender(D)Z",
            at = @At(value = "STORE"),
            ordinal = 1
    )
    private double scaledDistance(double d){
        class_1297 entity = (class_1297) (Object) this;
        class_746 playerEntity = class_310.method_1551().field_1724;
        // widen the render distance for small entities or a large client player
         float scale = ScaleUtils.getBoundingBoxWidthScale(entity);
        float clientscale = ScaleUtils.getBoundingBoxWidthScale(playerEntity);
         // The small-entity case is checked first and wins over the client's scale. Scale 0.5
         // gives 2048, client scale 3 gives 3072, and otherwise d is kept.
         if(scale < 1){
             return 1024.0 / scale;
         }
        if(clientscale > 1){
            return 1024.0f * clientscale;
        }
        return d;
    }
}
