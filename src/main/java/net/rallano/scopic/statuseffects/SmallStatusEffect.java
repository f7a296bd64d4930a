/*
 * Defines a status effect that shrinks an entity by setting its Pehkui base target scale to the
 * current scale divided by 2^(amplifier + 1). This happens both in the one-shot method_5564,
 * enabled by method_5561, and in the repeated method_5572, enabled by method_5552.
 */
package net.rallano.scopic.statuseffects;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

import org.jetbrains.annotations.Nullable;

import virtuoel.pehkui.api.ScaleTypes;

public class SmallStatusEffect extends class_1291 {
	public SmallStatusEffect() {
		super(class_4081.field_18272, 0x99FFFF);
	}

	@Override
	public boolean method_5561() {
		return true;
	}
	
	@Override
	public void method_5564(@Nullable class_1297 source, @Nullable class_1297 attacker,
			class_1309 target, int amplifier, double proximity) {
		// The + 1 means even amplifier 0 halves the scale: a scale of 1 targets 0.5, and amplifier
		// 1 targets 0.25.
		ScaleTypes.BASE.getScaleData(target).setTargetScale(ScaleTypes.BASE.getScaleData(target).getScale() / (float) Math.pow(2, amplifier + 1));
	}
	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public void method_5572(class_1309 entity, int amplifier) {
		// Each call divides the current scale again, so the target keeps falling as the scale
		// follows it.
		ScaleTypes.BASE.getScaleData(entity).setTargetScale(ScaleTypes.BASE.getScaleData(entity).getScale() / (float) Math.pow(2, amplifier + 1));

	}
}
