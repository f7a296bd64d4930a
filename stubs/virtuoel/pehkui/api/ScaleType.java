// Stand-in for Pehkui's ScaleType: one kind of scale, with a ScaleData per entity.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;

public class ScaleType {
	private final Map<class_1297, ScaleData> data = new WeakHashMap<>();

	/** A client-side copy shares the data of the entity it mirrors, as Pehkui keeps them in step. */
	public ScaleData getScaleData(class_1297 entity) {
		class_1297 key = entity.host$mirror != null ? entity.host$mirror : entity;
		return data.computeIfAbsent(key, e -> new ScaleData());
	}
}
