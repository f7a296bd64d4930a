/*
 * Item that adds scale back through hand class_1268.field_5808, to the user via method_7836 or to
 * a clicked entity via method_7847. If the held stack's method_7985 is true, it needs a "filled"
 * key and a settled base scale, then adds the stored float to the current scale. If method_7985 is
 * false, it adds a fixed 1.0 with no settled-scale check. Both cases apply class_1294.field_5916
 * and field_5919 and replace inventory index field_7545 with a new EMPTYSYRINGE, and the tooltip
 * shows the stored amount.
 */
package net.rallano.scopic.items;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2585;

import org.jetbrains.annotations.Nullable;

import virtuoel.pehkui.api.ScaleTypes;

public class FilledSyringe extends class_1792 {
	public FilledSyringe(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (hand == class_1268.field_5808 && user.method_5998(hand).method_7985()) {
			// If the key is missing or the scale is still changing, nothing happens, and this
			// branch's else-if fallback is not reached either.
			if (user.method_5998(hand).method_7969().method_10545("filled") && (ScaleTypes.BASE.getScaleData(user).getScale() == ScaleTypes.BASE.getScaleData(user).getTargetScale())) {
				float storedScale = user.method_5998(hand).method_7969().method_10583("filled");
				user.method_6092(new class_1293(class_1294.field_5916, 300));
				user.method_6092(new class_1293(class_1294.field_5919, 100));
				// The stored amount is added to the current scale rather than replacing it: a
				// current 1.5 plus a stored 1.5 sets the target to 3.0.
				ScaleTypes.BASE.getScaleData(user).setTargetScale(ScaleTypes.BASE.getScaleData(user).getScale() + storedScale);

				user.method_31548().method_5447(user.method_31548().field_7545, new class_1799(RegisterItems.EMPTYSYRINGE, 1));
			}
		} else if (hand == class_1268.field_5808) {
			user.method_6092(new class_1293(class_1294.field_5916, 300));
			user.method_6092(new class_1293(class_1294.field_5919, 100));
			ScaleTypes.BASE.getScaleData(user).setTargetScale(ScaleTypes.BASE.getScaleData(user).getScale() + 1.0F);
			user.method_31548().method_5447(user.method_31548().field_7545, new class_1799(RegisterItems.EMPTYSYRINGE, 1));
		}

		return class_1271.method_22427(user.method_5998(hand));
	}

	/**
	 * The mirror for a clicked entity; the stored value is read from the user's stack in that hand
	 * via method_5998, not from the stack parameter.
	 */
	@Override
	public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
		if (hand == class_1268.field_5808 && user.method_5998(hand).method_7985()) {
			if (user.method_5998(hand).method_7969().method_10545("filled") && (ScaleTypes.BASE.getScaleData(entity).getScale() == ScaleTypes.BASE.getScaleData(entity).getTargetScale())) {
				float storedScale = user.method_5998(hand).method_7969().method_10583("filled");
				entity.method_6092(new class_1293(class_1294.field_5916, 300));
				entity.method_6092(new class_1293(class_1294.field_5919, 100));
				ScaleTypes.BASE.getScaleData(entity).setTargetScale(ScaleTypes.BASE.getScaleData(entity).getScale() + storedScale);

				user.method_31548().method_5447(user.method_31548().field_7545, new class_1799(RegisterItems.EMPTYSYRINGE, 1));
			}
		} else if (hand == class_1268.field_5808) {
			entity.method_6092(new class_1293(class_1294.field_5916, 300));
			entity.method_6092(new class_1293(class_1294.field_5919, 100));
			ScaleTypes.BASE.getScaleData(entity).setTargetScale(ScaleTypes.BASE.getScaleData(entity).getScale() + 1.0F);
			user.method_31548().method_5447(user.method_31548().field_7545, new class_1799(RegisterItems.EMPTYSYRINGE, 1));
		}

		return class_1269.field_5812;
	}

	/**
	 * Returns the stack's method_7985 result, the same test that chooses between the stored-value
	 * and fixed-1.0 branches.
	 */
	public boolean method_7886(class_1799 stack) {
		return stack.method_7985();
	}

	@Override
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		// When method_7985 is true, the "filled" float is shown through Float.toString, so 1.5
		// reads "Stored Size: 1.5".
		if (stack.method_7985()) {
			String size = Float.toString(stack.method_7969().method_10583("filled"));
			tooltip.add(new class_2585("Stored Size: " + size));
		}
	}
}
