// Stand-in for Pehkui's PehkuiConfig: the one setting the mod reads.
package virtuoel.pehkui.api;

import java.util.function.Supplier;

public class PehkuiConfig {
	public static final Common COMMON = new Common();

	public static final class Common {
		public final Supplier<Boolean> scaledExplosions = () -> true;
	}
}
