/*
 * Damage source whose death message uses the key "death.attack." plus the source name, with
 * ".player" and a second name argument added when the dying entity's method_6124 result is
 * non-null.
 */
package net.rallano.scopic.damageSource;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2588;

public class AlmightyDamage extends class_1282 {
	public AlmightyDamage(String name) {
		super(name);
	}

	@Override
	public class_2561 method_5506(class_1309 entity) {

		// A null result selects the one-argument key; otherwise, for a name n, the key becomes
		// "death.attack.n.player" and the method_6124 entity's method_5476 value fills the second
		// argument.
		class_1309 livingEntity = entity.method_6124();
		String s = "death.attack." + this.field_5841;
		String s1 = s + ".player";
		return livingEntity != null ? new class_2588(s1, entity.method_5476(), livingEntity.method_5476()) : new class_2588(s, entity.method_5476());
	}
}
