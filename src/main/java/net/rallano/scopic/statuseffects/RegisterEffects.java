/*
 * Adds the four scale effects held in Scopic to the class_2378.field_11159 registry, each under
 * the mod's namespace with its own path.
 */
package net.rallano.scopic.statuseffects;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.rallano.scopic.Scopic;

public class RegisterEffects {
	public static void registerEffects() {
		// Each instance is registered once, and these path strings become the ids the effects are
		// registered under.
		class_2378.method_10230(class_2378.field_11159, new class_2960(Scopic.MOD_ID, "grow"), Scopic.GROW);
		class_2378.method_10230(class_2378.field_11159, new class_2960(Scopic.MOD_ID, "big"), Scopic.BIG);
		class_2378.method_10230(class_2378.field_11159, new class_2960(Scopic.MOD_ID, "small"), Scopic.SMALL);
		class_2378.method_10230(class_2378.field_11159, new class_2960(Scopic.MOD_ID, "shrink"), Scopic.SHRINK);
	}
}
