/*
 * Acts only when user.method_31747() is true and the player's method_7337() is false. Below a base
 * scale of 256 it deals 100 damage from Scopic.Almighty(). At 256 or above it sets reach and
 * motion scales to 0 and the base scale to 2^32, and sends a message where world.field_9236 is
 * false. In every case it then delegates to method_18866.
 */
package net.rallano.scopic.items;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2588;
import net.rallano.scopic.Scopic;

import virtuoel.pehkui.api.ScaleTypes;

public class PowerfulGrape extends class_1792 {
	public PowerfulGrape(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		if (user.method_31747()) {
			// The cast is only reached after the method_31747 check above.
			class_1657 player = ((class_1657) user);
			if (!player.method_7337()) {
				// The boundary is strict: 255.9 takes the damage branch, while exactly 256 takes
				// the other branch.
				if (ScaleTypes.BASE.getScaleData(user).getScale() < 256f) {
					user.method_5643(Scopic.Almighty(), 100f);
				} else {
					// 2^32 - 1 rounds to 4294967296.0 as a float, the same value as the maxScale
					// config default.
					float scale = (float) ((1L << 32) - 1L);
					// setScale is used here instead of setTargetScale, so all three scales change
					// at once rather than transitioning.
					ScaleTypes.REACH.getScaleData(user).setScale(0f);
					ScaleTypes.MOTION.getScaleData(user).setScale(0f);
					ScaleTypes.BASE.getScaleData(user).setScale(scale);
					if (!world.field_9236) {
						player.method_7353(new class_2588("Welcome to the realm of gods"), false);
					}
				}
			}

		}
		return user.method_18866(world, stack);
	}
}
