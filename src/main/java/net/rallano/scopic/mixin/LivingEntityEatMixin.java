/*
 * Changes the amount eatFood passes to ItemStack.decrement: when method_5998 with field_5808 holds
 * RegisterItems.DELICIOUSSANDWICH, the amount becomes the count of method_6047's stack instead of
 * i.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.rallano.scopic.items.RegisterItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1309.class)
public class LivingEntityEatMixin {
    @ModifyArg(method = "eatFood", at = @At(value = "INVOKE", target = "net/minecraft/item/ItemStack.decrement (I)V"))
    private int adjustDecrement(int i) {
        class_1309 entity = (class_1309) (Object) this;
        // The item test and the count read different accessors; any other food leaves i unchanged.
        if (entity.method_5998(class_1268.field_5808).method_31574(RegisterItems.DELICIOUSSANDWICH)) {
            return entity.method_6047().method_7947();
        }
        return i;
    }
}
