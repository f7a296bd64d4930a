// Stand-in for Pehkui's ScaleData: a scale and a target that the scale eases toward over 20 ticks of its entity.
package virtuoel.pehkui.api;

public class ScaleData {
	public static final int SCALE_TICKS = 20;
	private float scale = 1.0F;
	private float initialScale = 1.0F;
	private float targetScale = 1.0F;
	private int ticks = SCALE_TICKS;
	private final ScaleData base;

	public ScaleData(ScaleData base) {
		this.base = base;
	}

	/** The scale, times the BASE scale for a type that Pehkui multiplies by it. */
	public float getScale() {
		return base == null ? scale : scale * base.getScale();
	}

	public void setScale(float scale) {
		this.scale = this.initialScale = this.targetScale = scale;
		this.ticks = SCALE_TICKS;
	}

	public float getTargetScale() {
		return targetScale;
	}

	public void setTargetScale(float targetScale) {
		this.initialScale = this.scale;
		this.targetScale = targetScale;
		this.ticks = 0;
	}

	/** Called once per tick of the entity that owns this data. */
	public void tick() {
		if (ticks < SCALE_TICKS) {
			ticks++;
			scale = ticks == SCALE_TICKS ? targetScale : initialScale + (targetScale - initialScale) * ticks / SCALE_TICKS;
		}
	}
}
