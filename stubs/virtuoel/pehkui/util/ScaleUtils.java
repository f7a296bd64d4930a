// Stand-in for Pehkui's ScaleUtils: every scale the mod reads follows the BASE scale.
package virtuoel.pehkui.util;

import net.minecraft.class_1297;
import virtuoel.pehkui.api.ScaleTypes;

public class ScaleUtils {
	public static float getEyeHeightScale(class_1297 entity) {
		return ScaleTypes.BASE.getScaleData(entity).getScale();
	}

	public static float getModelHeightScale(class_1297 entity) {
		return ScaleTypes.BASE.getScaleData(entity).getScale();
	}

	public static float getModelWidthScale(class_1297 entity) {
		return ScaleTypes.BASE.getScaleData(entity).getScale();
	}

	public static float getBoundingBoxHeightScale(class_1297 entity) {
		return ScaleTypes.BASE.getScaleData(entity).getScale();
	}

	public static float getBoundingBoxWidthScale(class_1297 entity) {
		return ScaleTypes.BASE.getScaleData(entity).getScale();
	}
}
