/*
 * Lets players resize iron golems through Pehkui base scale by interacting with them:
 * class_1802.field_8620 in hand grows a golem at full method_6063, and a class_1810 item shrinks
 * it while dropping a field_8620 item. Both paths share the per-golem interactions counter, so an
 * effect happens only on every second qualifying interaction, and a use counted on one path also
 * counts toward the other.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleTypes;

@Mixin(class_1439.class)
public class IronGolemEntityMixin{

    // counts interactions; the effect applies on every second one
    private int interactions;
    @Inject(method = "interactMob", at = @At(value = "HEAD"))
    public void interactMob(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir){
        class_1799 stack = player.method_5998(hand);
        class_1297 golem = (class_1297) (Object) this;
        // Nothing happens unless method_5709 holds for the golem.
        if(golem.method_5709()) {
            class_1309 gol = (class_1309) golem;

            if (stack.method_31574(class_1802.field_8620) && gol.method_6032() >= gol.method_6063() && !player.field_6002.field_9236) {
                // The first qualifying call only raises interactions to 1; the second resets it,
                // takes one item and multiplies base scale by 1.2, so scale 1 becomes 1.2 and then
                // 1.44.
                if(this.interactions == 1){
                    this.interactions = 0;
                    stack.method_7934(1);


                ScaleTypes.BASE.getScaleData(golem).setScale(ScaleTypes.BASE.getScaleData(golem).getScale() * 1.2f);
                }
                else{
                    this.interactions += 1;
                }
            }
            // The shrink path stops once base scale is 0.01 or less: from 1, twenty-one shrinks at
            // 0.8 reach about 0.0092.
            if (stack.method_7909() instanceof class_1810 && ScaleTypes.BASE.getScaleData(golem).getScale() > 0.01 && !player.field_6002.field_9236) {

                if(this.interactions == 1){
                    this.interactions = 0;
                    // method_7974 receives method_7919 plus one, and the dropped class_1542 gets
                    // random values in [-0.5, 0.5), [0, 0.1) and [-0.5, 0.5) as its last three
                    // constructor arguments.
                    stack.method_7974(stack.method_7919()+1);
                    class_1542 item = new class_1542(player.field_6002, golem.method_23317(), golem.method_23318(), golem.method_23321(), new class_1799(class_1802.field_8620), Math.random() - 0.5, Math.random() * 0.1, Math.random() - 0.5);
                    player.field_6002.method_8649(item);
                    ScaleTypes.BASE.getScaleData(golem).setScale(ScaleTypes.BASE.getScaleData(golem).getScale() * 0.8f);
                }
                else{
                    this.interactions += 1;
                }
            }
        }
    }
}
