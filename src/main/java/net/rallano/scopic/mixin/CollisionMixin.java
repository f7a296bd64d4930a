/*
 * On each player-entity collision, squish damage can flow either way when a much larger, moving,
 * non-sneaking body meets a much smaller one low on its bounding box. The first check lets the
 * player hurt the smaller entity. The second lets a larger non-player entity hurt the player. Both
 * cap the size ratio at 64 and limit distance by the larger body's scale.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_2350;
import net.rallano.scopic.Scopic;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_1657.class)
public abstract class CollisionMixin {
	
	@SuppressWarnings({ "deprecation", "resource" })
	@Inject(method = "collideWithEntity", at = @At("HEAD"))
	public void collideWithEntity(class_1297 entity, CallbackInfo ci) {


		class_1657 player = (class_1657) (Object) this;
		// This is the base-scale ratio of player to entity, used only for the first damage amount.
		float ratio = (ScaleTypes.BASE.getScaleData(player).getScale() / ScaleTypes.BASE.getScaleData(entity).getScale());
		// The moving player squishes a much smaller entity near its feet
		if(entity.method_5709() && entity.method_23318() <  ((player.method_5829().method_990(class_2350.class_2351.field_11052)-player.method_23318())/4)+player.method_23318() && !(ScaleUtils.getEyeHeightScale(entity) > (ScaleUtils.getEyeHeightScale(player) / 4)) && (ScaleUtils.getEyeHeightScale(player) / ScaleUtils.getEyeHeightScale(entity)) <= 64 && (!player.method_5715() && !entity.method_5715()) && player.method_5739(entity) <= (ScaleUtils.getEyeHeightScale(player) / 3) && ScaleTypes.BASE.getScaleData(player).getScale() <= 128 && ((Math.abs(player.method_18798().method_10216()) >= 0.01 || Math.abs(player.method_18798().method_10215()) >= 0.01)))  {

			// Reached when the entity's feet are in the bottom quarter of the player's box height
			// and its eye scale is at most a quarter of the player's. The eye-scale ratio must be
			// 64 or less, neither may sneak, and the distance must be at most a third of the
			// player's eye scale. The player's base scale must be 128 or less, with X or Z speed
			// of at least 0.01. Damage is half the base ratio: player 8, entity 1 gives 4.
			entity.method_5643(Scopic.SQUISHING(player), ratio/2);

		}

		// A much larger moving non-player entity squishes the player
		if(!entity.method_31747() && entity.method_5709() && player.method_23318() <  ((entity.method_5829().method_990(class_2350.class_2351.field_11052)-entity.method_23318())/4)+entity.method_23318() && !(ScaleUtils.getModelHeightScale(player) > (ScaleUtils.getModelHeightScale(entity) / 4)) && (ScaleUtils.getModelHeightScale(entity) / ScaleUtils.getModelHeightScale(player)) <= 64 && (!player.method_5715() && !entity.method_5715()) && entity.method_5739(player) <= (ScaleUtils.getModelHeightScale(entity) / 2) && ((Math.abs(entity.method_18798().method_10216()) >= 0.01 || Math.abs(entity.method_18798().method_10215()) >= 0.01)) && entity.method_5864() != class_1299.field_6104){

			
			// The reverse check uses model-height scale and allows distance up to half the
			// entity's model scale. It skips players and entities of type class_1299.field_6104.
			// Damage is half the model ratio: entity 16, player 2 gives 4.
			player.method_5643(Scopic.SQUISHING(entity), (ScaleUtils.getModelHeightScale(entity) / ScaleUtils.getModelHeightScale(player)) / 2);

		}

	}
}
