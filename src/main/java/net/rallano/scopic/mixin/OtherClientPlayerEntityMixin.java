/*
 * Replaces the second double local stored in shouldRender with a render distance derived from the
 * rendered player's scale and the viewing client's scale.
 */
package net.rallano.scopic.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_745;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import virtuoel.pehkui.util.ScaleUtils;

// Extends the render distance of other players based on their scale and the client's scale.
@Mixin(class_745.class)
public class OtherClientPlayerEntityMixin {

    /**
     * Ignores the computed x. A rendered player under scale 1 gets 1024 divided by its scale, so
     * 0.25 gives 4096. Otherwise a viewer above scale 1 gets 1024 times its own scale; else the
     * value is 1024.
     */
    @ModifyVariable(method = "shouldRender(D)Z", at = @At(value = "STORE"), ordinal = 1)
    @Environment(EnvType.CLIENT)
    private double scaledDistance(double x) {
        class_1297 entity = (class_1297) (Object) this;
        float scale = ScaleUtils.getBoundingBoxHeightScale(entity);
        float clientscale = ScaleUtils.getBoundingBoxHeightScale(class_310.method_1551().field_1724);
        if (scale < 1f) {
            return 1024.0D / scale;
        } else if (clientscale > 1f) {
            return 1024.0f * clientscale;
        } else {
            return 1024.0D;
        }
    }
}
