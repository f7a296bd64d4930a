/*
 * Gives every entity a thrown flag through CreeperExt. While the flag is set, the entity damages
 * nearby non-player entities each tick until its speed drops. A small player holding a certain
 * item can ride a much larger entity by interacting with it. A lightning strike shrinks the entity
 * to 80% of its base scale within configured bounds.
 */
package net.rallano.scopic.mixin;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.rallano.scopic.CreeperExt;
import net.rallano.scopic.config.ScopicConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleTypes;

@Mixin(class_1297.class)
public abstract class EntityMixin implements CreeperExt {
	@Shadow boolean field_5952;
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
	
	private boolean onTop = false;
	private boolean onSide = false;
	private class_243 vec;
	private class_243 sideVec;
	private boolean thrown;
	

	
	@Inject(method = "tick", at = @At("HEAD"))
	public void sandOnCollision(CallbackInfo callback){
		class_1297 entity = (class_1297) (Object) this;
		float scale = ScaleTypes.BASE.getScaleData(entity).getScale();
		// A thrown entity damages the non-player entities it flies into
		if(thrown) {

			// Each sqrt of a square is an absolute value, so this is |vx|+|vy|+|vz|. Velocity
			// (0.6, -0.2, 0.1) gives 0.9.
			double totalVelocity = Math.sqrt(Math.pow(entity.method_18798().method_10216(), 2)) + Math.sqrt(Math.pow(entity.method_18798().method_10214(), 2)) + Math.sqrt(Math.pow(entity.method_18798().method_10215(), 2));
			// The search box grows by a tenth of that speed, times the base scale when above 1.
			// Speed 0.9 at scale 4 grows it by 0.36.
			List<class_1297> li = entity.field_6002.method_8335(entity, entity.method_5829().method_1014(totalVelocity/10 * (((scale > 1) ? scale : 1))));
			if (li.size() > 0) {
				for (int e = 0; e < li.size(); e++) {
					class_1297 en = li.get(e);

					if (en.method_31747()) {
					} else {
						// Damage is the signed sum of the velocity components, so (0.6, -0.2, 0.1)
						// deals 0.5.
						en.method_5643(class_1282.field_5869, (float) entity.method_18798().method_10216() + (float) entity.method_18798().method_10214() + (float) entity.method_18798().method_10215());
					}
				}
			}
			// The flag clears once summed speed falls below 0.3, ending the damage on later ticks.
			if(totalVelocity<0.3){
				thrown = false;
			}
			
		}
		
		
	}

	@SuppressWarnings({ "deprecation", "resource" })
	@Inject(method = "interact", at = @At("HEAD"))
	public void interactplayer(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		class_1297 entity = (class_1297) (Object) this;
		// Small players holding the item ride much larger entities
		if (ScaleTypes.BASE.getScaleData(player).getScale() <= (ScaleTypes.BASE.getScaleData(entity).getScale() / 4) && player.method_24518(class_1802.field_8276))
		{
			// Allowed when the player's base scale is at most a quarter of the entity's. A player
			// at 1 can ride an entity at 4, but not one at 3.
			player.method_5804(entity);
			
		}
	
	}
	
	
	@Inject(method = "onStruckByLightning", at = @At("TAIL"))
	public void struck(class_3218 world, class_1538 lightning, CallbackInfo ci)
	{
		class_1297 entity = (class_1297) (Object) this;
		// Injected at TAIL, after vanilla lightning handling. It sets the scale immediately rather
		// than as a target, so 2 becomes 1.6 unless the config minimum or maximum clamps it.
		ScaleTypes.BASE.getScaleData(entity).setScale(class_3532.method_15363(ScaleTypes.BASE.getScaleData(entity).getScale()*0.8F, ScopicConfig.SERVER.minScale.get().floatValue(), ScopicConfig.SERVER.maxScale.get().floatValue()));
	}

}
