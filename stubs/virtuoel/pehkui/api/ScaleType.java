// Stand-in for Pehkui's ScaleType: one kind of scale, with a ScaleData per entity; a type with a base value
// modifier (Pehkui's base multiplier) has its scale multiplied by the BASE scale.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

public class ScaleType {
	private final Map<class_1297, ScaleData> data = new WeakHashMap<>();
	private final ScaleType base;

	public ScaleType() {
		this(null);
	}

	public ScaleType(ScaleType base) {
		this.base = base;
	}

	/** A client-side copy shares the data of the entity it mirrors, as Pehkui keeps them in step. */
	public ScaleData getScaleData(class_1297 entity) {
		class_1297 key = entity.host$mirror != null ? entity.host$mirror : entity;
		return data.computeIfAbsent(key, e -> new ScaleData(base == null ? null : base.getScaleData(e)));
	}
}
