/*
 * Sets the user's base target scale directly to a random value from 1 up to about 101, without a
 * packet and whichever side it runs on, then delegates to method_18866.
 */
package net.rallano.scopic.items;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import virtuoel.pehkui.api.ScaleTypes;

public class PotionOfBig extends class_1792 {
    public PotionOfBig(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user){
        // Math.random() 0.25 gives 25.0 + 1 = 26.0; values near 1 can round to 100.0 in the float
        // cast, giving 101.0.
        float rand = (float) (Math.random() * 100) + 1f;

        ScaleTypes.BASE.getScaleData(user).setTargetScale(rand);

        return user.method_18866(world, stack);
    }
}
