/*
 * Adds a thrown flag to creepers through CreeperExt. Each tick, a thrown creeper explodes once its
 * slightly grown bounding box touches any block collision shape.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1548;
import net.rallano.scopic.CreeperExt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1548.class)
public abstract class CreeperEntityMixin implements CreeperEntityInvoker,CreeperExt {

	@Override
	public void setThrown(boolean thrown) 
	{
		this.thrown = thrown;	
	}
	
	@Override
	public boolean isThrown() 
	{
		return thrown;
	}
	
	
	/**
	 * Only set through setThrown; this class never clears it.
	 */
	private boolean thrown;
	/**
	 * Runs at the head of every creeper tick, before vanilla movement for that tick.
	 */
	@Inject(method = "tick", at = @At("HEAD"))
	public void tick(CallbackInfo callback){

		class_1548 creeper = (class_1548) (Object) this;
		float scales = ScaleUtils.getEyeHeightScale(creeper);
		
		// A thrown creeper explodes when it touches a block
		if(creeper.field_6002.method_20812(creeper,creeper.method_5829().method_1009( 0.1*scales, 0.1*scales, 0.1*scales )).iterator().hasNext() && thrown)
		{
			// The box grows by 0.1 times the eye scale on each side, so a creeper at scale 3
			// checks 0.3 blocks out. The collision query runs every tick, since thrown is tested
			// after it.
			this.InvokeExplode();
		}
	}
}
