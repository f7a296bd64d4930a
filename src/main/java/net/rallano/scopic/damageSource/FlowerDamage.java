/*
 * Damage source that picks one of three numbered death-message keys at random each time a message
 * is built.
 */
package net.rallano.scopic.damageSource;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

public class FlowerDamage extends class_1282 {
	public FlowerDamage(String name) {
		super(name);
	}

	@Override
	public class_2561 method_5506(class_1309 entity) {
		class_1309 livingEntity = entity.method_6124();
		String s;

		// Math.random() is in [0,1): values of .66 or more give suffix 1, values of .33 or less
		// give 2, and the rest give 3, so 0.5 gives "death.attack.<name>3". No ".player" key is
		// built; the same key gets one or two arguments depending on method_6124.
		double rand = Math.random();
		if (rand >= .66) {
			s = "death.attack." + this.field_5841 + "1";
		} else if (rand <= .33) {
			s = "death.attack." + this.field_5841 + "2";
		} else s = "death.attack." + this.field_5841 + "3";
		return livingEntity != null ? new class_2588(s, entity.method_5476(), livingEntity.method_5476()) : new class_2588(s, entity.method_5476());
	}
}
