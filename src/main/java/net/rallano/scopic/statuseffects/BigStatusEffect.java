/*
 * Defines a status effect that enlarges an entity through Pehkui's base scale: it adds 2^amplifier
 * to the current scale and sets the sum as the target scale. method_5561 returning true enables
 * the one-shot method_5564, and method_5552 returning true lets method_5572 run repeatedly with
 * the same formula.
 */
package net.rallano.scopic.statuseffects;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

import org.jetbrains.annotations.Nullable;

import virtuoel.pehkui.api.ScaleTypes;

public class BigStatusEffect extends class_1291 {
	public BigStatusEffect() {
		super(class_4081.field_18271, 0xD4FF);
	}

	@Override
	public boolean method_5561() {
		return true;
	}
	
	@Override
	public void method_5564(@Nullable class_1297 source, @Nullable class_1297 attacker,
			class_1309 target, int amplifier, double proximity) {
		// Amplifier 0 adds 1, so a scale of 1 targets 2; amplifier 2 adds 4.
		ScaleTypes.BASE.getScaleData(target).setTargetScale(ScaleTypes.BASE.getScaleData(target).getScale() + (float) Math.pow(2, amplifier));
	}
	@Override
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}

	@Override
	public void method_5572(class_1309 entity, int amplifier) {
		// The target is built from the current scale rather than the previous target, so repeated
		// calls keep raising it as the scale catches up.
		ScaleTypes.BASE.getScaleData(entity).setTargetScale(ScaleTypes.BASE.getScaleData(entity).getScale() + (float) Math.pow(2, amplifier));

	}
}
