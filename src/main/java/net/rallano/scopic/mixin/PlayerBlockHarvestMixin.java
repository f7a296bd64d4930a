/*
 * Hooks the return of canHarvest and computes a harvest answer from three inputs: whether the
 * state needs a tool, whether the selected inventory stack suits it, and the player's eye scale.
 * The integer square root of the scale chooses a tier that CanMine checks against block tags.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1657.class)
public class PlayerBlockHarvestMixin {

    @Inject(method = "canHarvest", at = @At("RETURN"))
    public boolean canHarvest(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        float scale = ScaleUtils.getEyeHeightScale(player);
        // Short-circuits: a state that fails method_29291, or a suitable selected stack, needs no
        // scale check. (int) Math.sqrt truncates, so scale 9 gives 3, 24.9 gives 4 and 25 gives 5.
        return (!state.method_29291() || player.method_31548().method_7391().method_7951(state)) || CanMine(state, ((int) Math.sqrt(scale)));
    }


    // Scale thresholds that allow harvesting tagged blocks without the proper tool
    private boolean CanMine(class_2680 state, float scale) {
        // Tier 5 and above always passes. Tiers 2, 3 and 4 need tag field_33715 and exclude three,
        // two and one further tags respectively. Tiers below 2 return false.
        boolean bol = scale >= 5;
        if (scale == 2 && state.method_26164(class_3481.field_33715) && !state.method_26164(class_3481.field_33718) && !state.method_26164(class_3481.field_33717) && !state.method_26164(class_3481.field_33719)) {
            bol = true;
        }
        if (scale == 3 && state.method_26164(class_3481.field_33715) && !state.method_26164(class_3481.field_33718) && !state.method_26164(class_3481.field_33717)) {
            bol = true;
        }
        if (scale == 4 && state.method_26164(class_3481.field_33715) && !state.method_26164(class_3481.field_33717)) {
            bol = true;
        }

        return bol;
    }
}
