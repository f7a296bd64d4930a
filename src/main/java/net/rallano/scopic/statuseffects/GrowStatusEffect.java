/*
 * Defines a status effect whose repeated update adds a small linear step straight to an entity's
 * Pehkui base scale. method_5552 returning true lets that update run.
 */
package net.rallano.scopic.statuseffects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

import virtuoel.pehkui.api.ScaleTypes;

public class GrowStatusEffect extends class_1291 {
	public GrowStatusEffect() {
		super(class_4081.field_18271, 0x99FFFF);
	}

	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	/**
	 * setScale changes the scale at once with no target easing. Amplifier 2 adds 0.0003 per call,
	 * and 10,000 calls at amplifier 0 add 1.0.
	 */
	@Override
	public void method_5572(class_1309 entity, int amplifier) {
		// grows by 0.0001 per effect level every tick
		ScaleTypes.BASE.getScaleData(entity).setScale(ScaleTypes.BASE.getScaleData(entity).getScale() + (0.0001f + 0.0001f * amplifier));
	}
}
