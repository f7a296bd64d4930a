/*
 * Runs after class_1680's onEntityHit has finished and adds one side effect. When the hit entity
 * is a class_1309 whose eye height scale is at most one eighth of the projectile's own,
 * method_6092 is called on it with a new class_1293 built from field_5909, 200 and 2.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1680;
import net.minecraft.class_1937;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1680.class)
public abstract class SnowballMixin extends class_3857 {
    public SnowballMixin(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "onEntityHit",at=@At(value="RETURN"))
    protected void onEntityHit(class_3966 entityHitResult, CallbackInfo ci) {
        class_1297 entity = entityHitResult.method_17782();
        class_1297 snowball = (class_1297)(Object)this;
        // The threshold is relative to the projectile. One at scale 1 affects targets at 0.125 or
        // below, while one at scale 8 affects targets at 1 or below.
        if (entity instanceof class_1309 && ScaleUtils.getEyeHeightScale(entity) <= ScaleUtils.getEyeHeightScale(snowball) / 8.0F) {
            ((class_1309)entity).method_6092(new class_1293(class_1294.field_5909, 200, 2));
        }
    }
}
