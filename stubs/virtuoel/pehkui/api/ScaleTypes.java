// Stand-in for Pehkui's ScaleTypes: the scale types the mod uses.
package virtuoel.pehkui.api;

import net.minecraft.class_1297;

public class ScaleTypes {
	public static final ScaleType BASE = new ScaleType();
	public static final ScaleType REACH = new ScaleType(BASE);
	public static final ScaleType MOTION = new ScaleType(BASE);
	public static final ScaleType EXPLOSIONS = new ScaleType(BASE);

	/** Eases every scale of the entity one tick toward its target; the entity's tick calls it. */
	public static void tick(class_1297 entity) {
		if (entity.host$mirror != null) return;
		for (ScaleType type : new ScaleType[] {BASE, REACH, MOTION, EXPLOSIONS}) {
			type.getScaleData(entity).tick();
		}
	}
}
