/*
 * Changes fishing for players of very different Pehkui scales through three hooks on class_1536.
 * At the head of tick, a player whose hooked entity is at least four times larger and farther than
 * a scale-based distance gets a velocity toward it. pullHookedEntity is cancelled and replaced by
 * a velocity packet for the owner when the owner is that much smaller. The first argument to
 * getBodyY inside tick is fixed at 0.6.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1536.class)
public class FishingBobberEntityMixin {
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void tick(CallbackInfo cir) {
        class_1536 bobber = (class_1536) (Object) this;
        class_1657 player = bobber.method_6947();
        if (player == null) return; // the game discards a bobber without an owner
        float scale = ScaleUtils.getEyeHeightScale(player);

        if(bobber.method_26957() != null){
            class_1297 ent = bobber.method_26957();
            float entScale = ScaleTypes.BASE.getScaleData(ent).getScale();
            // dist grows slowly above scale 1 and shrinks below it: base scale 4 gives 3 + 2 = 5,
            // while 0.5 gives 1.5.
            float dist = entScale > 1 ? (3 + (entScale/2)) : 3 * entScale;
        // The new velocity is method_1035 of the two positions scaled by 0.1 / scale, so a player
        // at scale 0.25 gets a factor of 0.4 and larger players a smaller one.
        if (entScale >= scale*4 && player.method_5739(ent) > dist)
            player.method_18799(player.method_19538().method_1035(ent.method_19538()).method_1021(0.1 * (1.0f / scale)));
        }
        }
    @Inject(at = { @At("HEAD") }, method = { "pullHookedEntity" }, cancellable = true)
    protected void pullHookedEntity(class_1297 entity, CallbackInfo info) {
        class_1536 bobber = (class_1536) (Object) this;
        class_1297 owner = bobber.method_24921();
        float ownerScale = ScaleUtils.getEyeHeightScale(owner);
        float entityScale = ScaleUtils.getEyeHeightScale(entity);
        // Applies only when the owner's scale is at most a quarter of the entity's: owner 0.5 and
        // entity 2 qualifies, owner 0.6 does not.
        if(ownerScale <= entityScale/4) {
            if (owner == null) {
                return;
            }
            // vec3d uses the same 0.1 / scale factor as tick, so a smaller owner gets a longer
            // vector.
            class_243 vec3d = owner.method_19538().method_1035(bobber.method_19538()).method_1021(0.1/ownerScale);
            // Only a class_3222 owner with field_9236 false gets method_5848 called and a
            // class_2743 carrying its id and vec3d sent through field_13987.
            if (owner instanceof class_3222 && owner != null && !(owner.field_6002.field_9236)) {
                class_1657 ownerPlayer = (class_1657) owner;
                int ownerId = ownerPlayer.method_5628();

                ownerPlayer.method_5848();
                ((class_3222) ownerPlayer).field_13987.method_14364(new class_2743(ownerId, vec3d));
            }

            // Cancelling here skips the original pullHookedEntity body whenever the scale test
            // passes, even when no packet was sent.
            info.cancel();
        }
    }
    @ModifyArg(method = "tick", index = 0,at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;getBodyY(D)D"))
    private double updatedYBody(double value) {
        return 0.6d;
    }
}
