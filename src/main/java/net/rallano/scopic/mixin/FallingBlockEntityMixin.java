/*
 * Gives falling blocks marked through CreeperExt extra work at the head of every tick: they damage
 * entities found around them and, when moving fast enough beside something, trigger method_8537
 * and have their velocity rescaled. The thrown field is the only state; setThrown writes it,
 * isThrown exposes it to other code, and the tick hook reads it directly.
 */
package net.rallano.scopic.mixin;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1927;
import net.minecraft.class_3532;
import net.rallano.scopic.CreeperExt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1540.class)
public class FallingBlockEntityMixin implements CreeperExt {
    /**
     * Defaults to false, so ordinary falling blocks keep vanilla behaviour until setThrown(true)
     * is called.
     */
    private boolean thrown;
    @Override
    public void setThrown(boolean thrown) {
        this.thrown = thrown;
    }
    @Override
    public boolean isThrown(){
        return thrown;
    }
    @Inject(method = "tick", at = @At(value = "HEAD"))
    public void onCollisionTick(CallbackInfo cir) {
        class_1540 block = (class_1540) (Object) this;
        if(thrown) {
            // totalVelocity2 is the sum of absolute velocity components, not a vector length:
            // velocity (3, -4, 0) gives 7, so the box passed to method_8335 comes from method_1014
            // with 3.5.
            double totalVelocity2 = (Math.sqrt(Math.pow(block.method_18798().method_10216(), 2)) + Math.sqrt(Math.pow(block.method_18798().method_10214(), 2)) + Math.sqrt(Math.pow(block.method_18798().method_10215(), 2)));
            List<class_1297> li = block.field_6002.method_8335(block, block.method_5829().method_1014(totalVelocity2 / 2));
            if (li.size() > 0) {

                for (int e = 0; e < li.size(); e++) {
                    class_1297 en = li.get(e);
                    // Entities for which method_31747 is true are skipped; the rest get an amount
                    // equal to the signed sum of the components, so (3, -4, 0) passes -1 rather
                    // than 7.
                    if(!en.method_31747()) {
                        en.method_5643(class_1282.field_5869, (float) block.method_18798().method_10216() + (float) block.method_18798().method_10214() + (float) block.method_18798().method_10215());
                    }
                }
            }
            // Runs only when field_9236 of the world is false, and recomputes the same sum of
            // absolute components used for the search above.
            if (!block.field_6002.field_9236) {
                double totalVelocity = (Math.sqrt(Math.pow(block.method_18798().method_10216(), 2)) + Math.sqrt(Math.pow(block.method_18798().method_10214(), 2)) + Math.sqrt(Math.pow(block.method_18798().method_10215(), 2)));

                // Both tests must hold: method_20812 must yield at least one element for the box
                // widened by 1 + v/10 on its first and third factors, and v must exceed 8. With v
                // = 12 the factor is 2.2 and the power argument is 12/5 = 2.4, passed with bounds
                // 1 and 10.
                if (block.field_6002.method_20812(block, block.method_5829().method_1009(1 + (totalVelocity / 10), 1, 1 + (totalVelocity / 10))).iterator().hasNext() && totalVelocity > 8) {
                    block.field_6002.method_8537(block, block.method_19538().method_10216(), block.method_19538().method_10214(), block.method_19538().method_10215(), class_3532.method_15363((float) totalVelocity / 5, 1, 10), false, class_1927.class_4179.field_18686);
                    // The current velocity goes through method_1021 with 0.90 after the explosion
                    // call, so each qualifying tick compounds it: two ticks give 0.81.
                    block.method_18799(block.method_18798().method_1021(0.90));
                }
            }
        }
    }
}
