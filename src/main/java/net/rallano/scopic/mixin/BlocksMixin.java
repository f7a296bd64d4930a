/*
 * Lets entities at base scale 0.5 or less skip a block's landing handling when their fall distance
 * is at most 1.25.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.ScaleTypes;

@Mixin(value = class_2248.class)
public class BlocksMixin {


	/**
	 * The check reads the entity's own fall-distance field rather than the fallDistance parameter.
	 * Cancelling at HEAD skips the whole vanilla method for that landing.
	 */
	@Inject(method = "onLandedUpon", at = @At(value = "HEAD"), cancellable = true)
	public void onLandedUpon(class_1937 worldIn, class_2680 state, class_2338 pos, class_1297 entityIn, float fallDistance, CallbackInfo ci)
	{
		// Small entities take no landing effects from short falls
		if(ScaleTypes.BASE.getScaleData(entityIn).getScale() <= 0.5f && entityIn.field_6017  <= 1.25)
			ci.cancel();
        
	}
	
	/**
	 * The body is empty, so this injection does nothing to landings.
	 */
	@Inject(method = "onEntityLand", at = @At(value = "HEAD"))
	public void onEntityLand(class_1922 worldIn, class_1297 entityIn, CallbackInfo ci)
	{
		
	}
	


}
