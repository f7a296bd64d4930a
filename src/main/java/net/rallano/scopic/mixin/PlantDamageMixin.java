/*
 * Damages an entity whose position point lies inside the shape of certain plant blocks.
 * class_2246.field_10430 hurts at any size, while class_2246.field_10449 hurts only at eye scale
 * 0.125 or less. The position check compares the point against the block's shape box, offset by
 * the block position, on each axis separately. After the damage, the state and a factor of 0.8 on
 * every axis are passed to method_5844.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.rallano.scopic.Scopic;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_4970.class)
public class PlantDamageMixin {

    @Inject(method = "onEntityCollision", at = @At("HEAD"))
    public void onEntityCollision(class_2680 state, class_1937 world, class_2338 pos, class_1297 collider, CallbackInfo ci) {
        float scale = ScaleUtils.getEyeHeightScale(collider);
        // Grouping means the scale limit applies only to field_10449; a scale-1 entity is hurt by
        // field_10430 but not by field_10449.
        if (collider.method_5709() && ((scale <= 0.125 && state.method_27852(class_2246.field_10449)) || state.method_27852(class_2246.field_10430)) && isColliding(state, collider, pos)) {
            // One point of damage is dealt on every collision callback that passes the check.
            collider.method_5643(Scopic.FLOWERDAMAGE(), 1.0f);
            collider.method_5844(state, new class_243(0.80D, 0.80D, 0.80D));
        }
    }

    /**
     * The entity x must lie within pos x plus the shape box's lower and upper X bounds, inclusive;
     * a full block at x 10 accepts 10.0..11.0. The shape is fetched again for each bound.
     */
    private boolean isCollidingX(class_2680 state, class_1297 ent, class_2338 pos) {
        return (ent.method_19538().method_10216() <= pos.method_10263() + state.method_26218(ent.method_37908(), pos).method_1107().method_990(class_2350.class_2351.field_11048)) && (ent.method_19538().method_10216() >= pos.method_10263() + state.method_26218(ent.method_37908(), pos).method_1107().method_1001(class_2350.class_2351.field_11048));
    }

    /**
     * offsetTop raises the upper bound and offsetBot lowers the lower one; isColliding passes zero
     * for both.
     */
    private boolean isCollidingY(class_2680 state, class_1297 ent, class_2338 pos, double offsetTop, double offsetBot) {
        return (ent.method_19538().method_10214() <= pos.method_10264() + state.method_26218(ent.method_37908(), pos).method_1107().method_990(class_2350.class_2351.field_11052) + offsetTop) && (ent.method_19538().method_10214() >= pos.method_10264() + state.method_26218(ent.method_37908(), pos).method_1107().method_1001(class_2350.class_2351.field_11052) - offsetBot);
    }

    /**
     * Same inclusive bounds test as the X check, on the Z axis.
     */
    private boolean isCollidingZ(class_2680 state, class_1297 ent, class_2338 pos) {
        return (ent.method_19538().method_10215() <= pos.method_10260() + state.method_26218(ent.method_37908(), pos).method_1107().method_990(class_2350.class_2351.field_11051)) && (ent.method_19538().method_10215() >= pos.method_10260() + state.method_26218(ent.method_37908(), pos).method_1107().method_1001(class_2350.class_2351.field_11051));
    }

    /**
     * Only the entity's position point is tested, not its box, so an entity overlapping the shape
     * with its centre outside does not count.
     */
    private boolean isColliding(class_2680 state, class_1297 ent, class_2338 pos) {
        return isCollidingX(state, ent, pos) && isCollidingY(state, ent, pos, 0, 0) && isCollidingZ(state, ent, pos);
    }

    /**
     * Accepts only a band 0.1 deep under the shape's top; a top at 64.5 accepts y 64.4..64.5.
     */
    private boolean isCollidingTopY(class_2680 state, class_1297 ent, class_2338 pos) {
        return ((ent.method_19538().method_10214() <= pos.method_10264() + state.method_26218(ent.method_37908(), pos).method_1107().method_990(class_2350.class_2351.field_11052)) && (ent.method_19538().method_10214() >= pos.method_10264() + state.method_26218(ent.method_37908(), pos).method_1107().method_990(class_2350.class_2351.field_11052) - 0.1));
    }

    /**
     * Combines the X and Z bounds with the top band instead of the full height.
     */
    private boolean isCollidingWithTopY(class_2680 state, class_1297 ent, class_2338 pos) {
        return isCollidingX(state, ent, pos) && isCollidingTopY(state, ent, pos) && isCollidingZ(state, ent, pos);
    }
}
