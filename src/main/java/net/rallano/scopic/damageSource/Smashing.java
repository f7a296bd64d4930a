/*
 * Entity-sourced damage whose death message uses one of three randomly chosen numbered keys. When
 * the source is a class_1309 whose class_1304.field_6173 slot stack passes both checks, it
 * switches to the ".item" form of that key and adds the item's name as a third argument.
 */
package net.rallano.scopic.damageSource;

import net.minecraft.class_1285;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

public class Smashing extends class_1285 {
	public Smashing(String name, class_1297 source) {
		super(name, source);
	}

	@Override
	public class_2561 method_5506(class_1309 entity) {
		// Sources that are not class_1309 get class_1799.field_8037 instead of a slot lookup, so
		// the cast only runs after the instanceof test.
		class_1799 itemStack = this.field_5879 instanceof class_1309 ? ((class_1309) field_5879).method_6118(class_1304.field_6173) : class_1799.field_8037;

		// Determine the death message
		String s;
		// The split matches FlowerDamage: 0.7 gives suffix 1, 0.2 gives 2, and 0.5 gives 3.
		double rand = Math.random();
		if (rand >= .66) {
			s = "death.attack." + this.field_5841 + "1";
		} else if (rand <= .33) {
			s = "death.attack." + this.field_5841 + "2";
		} else s = "death.attack." + this.field_5841 + "3";

		// field_5879 is dereferenced for the killer's name in both branches, so building a message
		// from an instance whose source entity is null throws.
		return !itemStack.method_7960() && itemStack.method_7938() ? new class_2588(s + ".item", entity.method_5476(), this.field_5879.method_5476(), itemStack.method_7954()) : new class_2588(s, entity.method_5476(), this.field_5879.method_5476());
	}
}
