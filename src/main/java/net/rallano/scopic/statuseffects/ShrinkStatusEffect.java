/*
 * Defines a status effect whose repeated update multiplies an entity's Pehkui base scale by a
 * factor just below 1, so the scale decays geometrically rather than linearly.
 */
package net.rallano.scopic.statuseffects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

import virtuoel.pehkui.api.ScaleTypes;

public class ShrinkStatusEffect extends class_1291 {
	public ShrinkStatusEffect() {
		super(class_4081.field_18272, 0xFF00);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	/**
	 * For example, a scale of 2 at amplifier 1 becomes 2 × 0.9998 = 1.9996, and smaller scales
	 * lose proportionally less per call.
	 */
	@Override
	public void method_5572(class_1309 entity, int amplifier) {
		// shrinks by a factor of 0.0001 per effect level every tick
		ScaleTypes.BASE.getScaleData(entity).setScale(ScaleTypes.BASE.getScaleData(entity).getScale() * (1.00f - (0.0001f + 0.0001f * amplifier)));
	}
}
