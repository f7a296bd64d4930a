/*
 * Item that draws half of a living entity's Pehkui base scale into a new FILLEDSYRINGE stack. The
 * method_7847 path targets the clicked entity and the method_7836 path targets the user. Both act
 * only for hand class_1268.field_5808 and only when the target's current base scale equals its
 * target scale, so nothing happens during a rescale in progress. They store half the current scale
 * under "filled", apply two class_1294.field_5916 effects, halve the target scale, and write the
 * filled syringe into the user's inventory at index field_7545.
 */
package net.rallano.scopic.items;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import virtuoel.pehkui.api.ScaleTypes;

public class EmptySyringe extends class_1792 {
    public EmptySyringe(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        // This is an exact float comparison: a target even slightly off its target scale is
        // skipped, and the method still returns field_5812.
        if (hand == class_1268.field_5808 && (ScaleTypes.BASE.getScaleData(entity).getScale() == ScaleTypes.BASE.getScaleData(entity).getTargetScale())) {
            class_1799 filledSyringe = new class_1799(RegisterItems.FILLEDSYRINGE, 1);
            class_2487 tag = new class_2487();
            // The stored amount equals the amount removed: a scale of 3.0 stores 1.5 and sets the
            // target to 1.5, so injecting it back with FilledSyringe restores 3.0.
            tag.method_10548("filled", ScaleTypes.BASE.getScaleData(entity).getScale() / 2);
            filledSyringe.method_7980(tag);
            filledSyringe.method_7953(tag);
            entity.method_6092(new class_1293(class_1294.field_5916, 300));
            entity.method_6092(new class_1293(class_1294.field_5916, 100));
            ScaleTypes.BASE.getScaleData(entity).setTargetScale(ScaleTypes.BASE.getScaleData(entity).getScale() * 0.5f);
            // This overwrites inventory index field_7545 with the filled syringe, replacing
            // whatever stack was there.
            user.method_31548().method_5447(user.method_31548().field_7545, filledSyringe);
        }

        return class_1269.field_5812;
    }

    /**
     * The same draw with the user as both donor and recipient; the hand and settled-scale checks
     * are identical.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (hand == class_1268.field_5808 && (ScaleTypes.BASE.getScaleData(user).getScale() == ScaleTypes.BASE.getScaleData(user).getTargetScale())) {
            class_1799 filledSyringe = new class_1799(RegisterItems.FILLEDSYRINGE, 1);
            class_2487 tag = new class_2487();
            tag.method_10548("filled", ScaleTypes.BASE.getScaleData(user).getScale() / 2);
            filledSyringe.method_7980(tag);
            filledSyringe.method_7953(tag);
            user.method_6092(new class_1293(class_1294.field_5916, 300));
            user.method_6092(new class_1293(class_1294.field_5916, 100));
            ScaleTypes.BASE.getScaleData(user).setTargetScale(ScaleTypes.BASE.getScaleData(user).getScale() * 0.5f);
            user.method_31548().method_5447(user.method_31548().field_7545, filledSyringe);
        }
        // method_22427 wraps the stack in the given hand whether or not the draw happened.
        return class_1271.method_22427(user.method_5998(hand));
    }
}
