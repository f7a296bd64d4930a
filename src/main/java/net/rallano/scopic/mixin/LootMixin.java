/*
 * Raises the first int local stored in addGeneratedLoot by a value derived from the Pehkui eye
 * height scale of the loot context's field_1226 entity. It applies only when field_1230 is also
 * present.
 */
package net.rallano.scopic.mixin;

import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_3532;
import net.minecraft.class_47;
import net.minecraft.class_55;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_55.class)


    public class LootMixin {
        @ModifyVariable(
                method = "addGeneratedLoot",
                at = @At(value = "STORE"),
                ordinal = 0
        )
        private int newLoot(int j, Consumer<class_1799> lootConsumer, class_47 context){
            class_1297 ent = context.method_296(class_181.field_1226);
            if(ent != null && context.method_296(class_181.field_1230) != null){
                float scale = ScaleUtils.getEyeHeightScale(ent);
                // Scale is truncated to int before method_15351, so 3.7 yields j +
                // method_15351(3); exactly 1 returns j untouched.
                if(scale != 1){
                    return j + class_3532.method_15351((int) scale);
                }

            }
            return j;
        }
}
