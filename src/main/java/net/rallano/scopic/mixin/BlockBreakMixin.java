/*
 * Runs at the start of each block break by a player and adds scale-driven effects on top of the
 * vanilla break. A player at base scale 8 or more who is sneaking, with punching allowed and
 * destruction enabled, triggers a server-side explosion. Each affected block in that explosion
 * either launches as falling-block debris or is removed. The same action then flings nearby
 * entities and plays a sound. Tiny players breaking leaves get extra leaf items. Last, per-player
 * block-break events from the Events and EventNumbers extensions change the player's target scale,
 * either for listed blocks or for every block.
 */
package net.rallano.scopic.mixin;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.permission.PermissionRegistry;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.rallano.scopic.EventNumbers;
import net.rallano.scopic.Events;
import net.rallano.scopic.FeatureExt;
import net.rallano.scopic.Scopic;
import net.rallano.scopic.config.ScopicConfig;
import net.rallano.scopic.items.RegisterItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.PehkuiConfig;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * Mixed into class_2248, so the handler below runs for every block type that goes through onBreak.
 */
@Mixin(value = class_2248.class)
public abstract class BlockBreakMixin {



	/**
	 * Injected at HEAD and never cancelled, so every effect here happens before the vanilla break
	 * logic and cannot stop it.
	 */
	@SuppressWarnings({ "resource", "deprecation" })
	@Inject(method = "onBreak", at = @At(value = "HEAD"))
	public void onBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfo ci){


		float explosionpower = ((FeatureExt)player).getPower();
		boolean canexplode =((FeatureExt)player).getPunchCan();
		// The player's stored percentage becomes a 0–1 chance, clamped to the configured maximum.
		// For example, 50 with a config maximum of 30 gives 0.3.
		float percent = class_3532.method_15363( ((FeatureExt)player).getPercent() / 100f, 0f, ScopicConfig.SERVER.maxFlyingBlockSpawnChance.get().floatValue() / 100f);
		// This explosion scale is used both to cap the explosion power and to size the knockback
		// boxes below.
		float scaled = ScaleTypes.EXPLOSIONS.getScaleData(player).getScale();
		// Large sneaking players smash the surrounding blocks into flying debris
		if(ScaleTypes.BASE.getScaleData(player).getScale() >= 8 && player.method_5715() && canexplode && ScopicConfig.COMMON.enableDestruction.get() && ScopicConfig.SERVER.allowPunchDestruction.get() && !player.field_6252) {

			// The particle is added on whichever side runs this, client included, before the
			// server-only block work.
			player.field_6002.method_8406(class_2398.field_11221, pos.method_10263(), pos.method_10264(), pos.method_10260(), 1, 1, 1);
			// Block changes happen only on the logical server, and the cast to class_3222 relies
			// on that.
			if (!world.field_9236) {
				class_3222 serv = (class_3222) player;
				class_3218 serverWorld = serv.method_14220();
				assert serverWorld != null;
				// With Pehkui's scaled explosions on, power is capped at maxScaledExplosionSize
				// divided by the explosion scale, so power times scale stays within the config.
				// For example, a maximum of 40 at scale 4 caps the power at 10.
				class_1927 explosion = new class_1927(world, player, Scopic.SMASHING(player) , null, pos.method_10263(), pos.method_10264(), pos.method_10260(), ( PehkuiConfig.COMMON.scaledExplosions.get()) ? class_3532.method_15363(explosionpower, 0f, (ScopicConfig.SERVER.maxScaledExplosionSize.get().floatValue() / scaled)) : explosionpower , false, class_1927.class_4179.field_18686);
				
				// This fills the affected-block list read on the next line. The explosion's own
				// block-destroying step is not called, so the loop decides each block's fate.
				explosion.method_8348();   
				List<class_2338> list = explosion.method_8346();
				for (int i = 0; i < list.size(); i++) {
					class_2338 newpos = list.get(i);
					// A position is handled only if its Flan claim lets this player break there,
					// and it is either not air or its block gives a positive method_36555 value.
					if ((ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newpos).canInteract(serv, PermissionRegistry.BREAK, newpos)) && (!world.method_8320(newpos).method_26215() || world.method_8320(newpos).method_26204().method_36555()>0)) {
						// The falling-block entity copies the block state currently at that
						// position. It is built before the roll but only added to the world if the
						// roll passes.
						class_1540 sand = new class_1540(world, newpos.method_10263(), newpos.method_10264(), newpos.method_10260(), world.method_8320(newpos));
						sand.method_5684(true);
						sand.field_7193 = false;
						// Random launch velocity: horizontal components fall in [-0.5, 0.5) and
						// the vertical one in [0, 2).
						sand.method_18800(Math.random()-0.5,2*Math.random(),Math.random()-0.5);
						// With probability percent the debris entity spawns; otherwise the block
						// is just removed. At percent 0.3, about 3 in 10 handled blocks fly.
						if (Math.random() <= percent)
							world.method_8649(sand);
						else
							world.method_8650(newpos, false);
						
					}
				}
			}
			// The block position is used as the centre for both knockback boxes and as the point
			// entities are pushed away from.
			class_243 vec = new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
			// The inner box is a cube with each side power*scale+1 long. Power 2 at scale 3 gives
			// sides of 7.
			class_238 box = class_238.method_30048(vec, explosionpower*scaled+1, explosionpower*scaled+1, explosionpower*scaled+1);
			// The outer box is four times power*scale wide on X and Z but keeps the inner height.
			// Power 2 at scale 3 gives 24 by 7 by 24.
			class_238 box2 = class_238.method_30048(vec, (explosionpower*scaled*4), explosionpower*scaled+1, (explosionpower*scaled*4));
			// Both lists skip the breaking player, so the player is never knocked back by their
			// own smash.
			List<class_1297> list = player.field_6002.method_8335(player, box);
			List<class_1297> list2 = player.field_6002.method_8335(player, box2);

			for(int x = 0;x < list2.size(); x++)
			{

				class_1297 entity = list2.get(x);
				// Entities in both boxes that pass method_5709 are pushed away from the block at
				// 1.5 times their offset; one 2 blocks east gets 3 east. Every other entity in the
				// outer box instead gains upward velocity equal to half its base scale.
				if ((entity.method_5709() && list.contains(entity)))
					entity.method_18799(vec.method_1035(entity.method_19538()).method_1021(1.5));
				else
					entity.method_18799(entity.method_18798().method_1031(0, ScaleTypes.BASE.getScaleData(entity).getScale() / 2f, 0));
				// Players caught in the outer box get the shake flag through FeatureExt.
				if(entity.method_31747())
				{
					class_1657 p =  (class_1657) entity;
					((FeatureExt)p).setShake(true);
				}
			}

			// Volume equals the breaker's base scale. The pitch is (1 ± up to 0.2) * 0.7, which
			// lands in roughly 0.56 to 0.84.
			player.field_6002.method_8465(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15152, class_3419.field_15245, ScaleTypes.BASE.getScaleData(player).getScale(), (1.0F + (world.field_9229.nextFloat() - world.field_9229.nextFloat()) * 0.2F) * 0.7F);
			
		}

		// Tiny players get leaf items when breaking leaves
		if (ScaleTypes.BASE.getScaleData(player).getScale()<=0.25 && state.method_26164(class_3481.field_15503) && !state.method_27852(class_2246.field_9988) && !player.method_7337() && !player.method_7325()){
			// The count is random*3.5, clamped to 1..3, then truncated. Rolls in [0,2) give 1
			// (about 57%), [2,3) give 2 (about 29%), and [3,3.5) give 3 (about 14%).
			class_1799 stack= new class_1799(RegisterItems.LEAF, (int) class_3532.method_15350(Math.random()*3.5,1D,3D));
			// These leaves drop in addition to whatever the block's normal break produces.
			class_2248.method_9577(world, pos, stack);
		}


		// The per-block event applies only while all-block mode is off; all-block mode takes the
		// branch below instead.
		if (((Events)player).getBlockBreak() && !((Events)player).getAllBlockBreak()){
			class_2248 block = state.method_26204();
			if (((EventNumbers)player).GetBlockArray().contains(block)){
				// Block array and float values are parallel, so the float at the block's index is
				// its amount.
				float fl = ((EventNumbers)player).getBlockFloatValue(((EventNumbers)player).GetBlockArray().indexOf(block));
				// Operation 1 adds the amount; any other operation multiplies. At scale 2 with
				// amount 0.5, the target becomes 2.5 or 1.0.
				if (((EventNumbers) player).getOperation() == 1)
					ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale() + fl);
				else
					ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale()*fl);
			}
		}else if (((Events)player).getAllBlockBreak()){
			// All-block mode always uses the value at index 0, regardless of which block broke.
			float f = ((EventNumbers)player).getBlockFloatValue(0);
			if (((EventNumbers) player).getOperation() == 1)
				ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale() + f);
			else
				ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale()*f);
		}
	}
}
