/*
 * Adds size-dependent behaviour at the head of three block callbacks: use, break start and entity
 * collision. In onUse, a carrying player puts a passenger down on top of the clicked block.
 * Otherwise, a player with eye-height scale 4 or more lifts the block into an entity that rides
 * them, and at scale 8 or more the player may be flagged for pickup. In onBlockBreakStart, a punch
 * by a scale-8 player becomes an explosion: its blocks are scattered or removed, and nearby
 * entities are pushed. playerCollision lets players at scale 0.5 or less climb. Only onUse writes
 * pickedState.
 */
package net.rallano.scopic.mixin;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.permission.PermissionRegistry;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2708;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.rallano.scopic.FeatureExt;
import net.rallano.scopic.PlayerEntityExt;
import net.rallano.scopic.Scopic;
import net.rallano.scopic.config.ScopicConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.PehkuiConfig;
import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

@Mixin(class_4970.class)
public class AbstractBlockMixin {

    /**
     * Block state taken by the latest pick-up in onUse; it is stored on the block instance that
     * received the call and is overwritten by every pick-up.
     */
    public class_2680 pickedState;

    // Drops a carried passenger onto the used block, or lets a large player pick the block up.
    @Inject(method = "onUse", at = @At("HEAD"), cancellable = true)
    public void onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // This branch needs three things: the player has a passenger, the state one block above
        // the hit block passes method_26215, and the carry flag is set.
        if (player.method_5782() && world.method_8320(hit.method_17777().method_10084()).method_26215() && ((PlayerEntityExt) player).isCarrying()) {
            class_1297 passenger = player.method_31483();
            // A class_3222 passenger is moved with a position packet, and only on the server and
            // only while method_5715 is false for the carrier. When method_5715 is true it falls
            // through to the direct move below, which also handles every other passenger except a
            // class_1540.
            if (passenger != null && passenger instanceof class_3222 && !player.method_5715()) {
                if (!player.field_6002.field_9236) {
                    class_3222 passengerPlayer = ((class_3222) passenger);
                    passengerPlayer.method_5848();
                    // Uses the exact hit x and z but the integer y of the block above the hit
                    // block, so the passenger ends up on top of the clicked block whichever face
                    // was hit.
                    passengerPlayer.field_13987.method_14364(new class_2708(hit.method_17784().method_10216(), hit.method_17777().method_10084().method_10264(), hit.method_17784().method_10215(), passengerPlayer.method_36454(), passengerPlayer.method_36455(), Collections.emptySet(), 0, true));
                }
            } else if (passenger != null && !(passenger instanceof class_1540)) {
                passenger.method_5848();
                // Runs on both sides, with the same position derivation as the packet above.
                passenger.method_5814(hit.method_17784().method_10216(), hit.method_17777().method_10084().method_10264(), hit.method_17784().method_10215());
            }
            // If eye height scale is 4 or higher
        } else if (ScaleUtils.getEyeHeightScale(player) >= 4 && player.method_6047().method_7960() && player.method_5715() && !((PlayerEntityExt) player).isCarrying() && state.method_26214(world, pos) >= 0) {
            // Order matters here. The state is placed one block above the player's block position,
            // an entity holding the same state is created there and attached to the player with
            // method_5804 before being spawned, and only then is the clicked block cleared with
            // method_8650.
            pickedState = state;
            world.method_8501(player.method_24515().method_10084(), this.pickedState);
            class_1540 sand = new class_1540(world, player.method_24515().method_10263(), player.method_24515().method_10084().method_10264(), player.method_24515().method_10260(), pickedState);
            sand.method_5804(player);
            world.method_8649(sand);
            world.method_8650(hit.method_17777(), false);
        }
        // Runs after either branch above. It needs eye scale 8 or more, no passengers, and at
        // least one entity in the player's box expanded by the scale clamped to 0..64. For
        // example, scale 10 expands by 10 and scale 100 by 64.
        if (ScaleUtils.getEyeHeightScale(player) >= 8 && !player.method_5782() && !world.method_8335(player, player.method_5829().method_1014(class_3532.method_15363(ScaleUtils.getEyeHeightScale(player), 0, 64))).isEmpty()) {
            if (player.method_5998(hand).method_7960()) {
                // This second query expands by the unclamped scale, so above 64 it reaches further
                // than the check above. Any entity whose type is class_1299.field_6052 sets the
                // pickup flag, which is never cleared here.
                List<class_1297> lis = world.method_8335(player, player.method_5829().method_1014(ScaleUtils.getEyeHeightScale(player)));
                for (int o = 0; o < lis.size(); o++) {
                    class_1297 en = lis.get(o);
                    if (en.method_5864() == class_1299.field_6052) {
                        ((PlayerEntityExt) player).setPickup(true);
                    }
                }
            }
        }
    }

    // Big boom mode
    @Inject(method = "onBlockBreakStart", at = @At("HEAD"))
    public void onBlockBreakStart(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, CallbackInfo ci) {
        // percent turns the stored percentage into a 0..1 chance capped at the server maximum; for
        // example, a stored 80 with a configured maximum of 50 gives 0.5.
        float explosionpower = ((FeatureExt) player).getPower();
        boolean canexplode = ((FeatureExt) player).getPunchCan();
        float percent = class_3532.method_15363(((FeatureExt) player).getPercent() / 100f, 0, ScopicConfig.SERVER.maxFlyingBlockSpawnChance.get().floatValue() / 100f);
        // The explosion scale both caps the explosion power and sizes the knockback boxes below.
        float scaled = ScaleTypes.EXPLOSIONS.getScaleData(player).getScale();
        if (ScaleUtils.getEyeHeightScale(player) >= 8 && player.method_5715() && canexplode && ScopicConfig.COMMON.enableDestruction.get() && ScopicConfig.SERVER.allowPunchDestruction.get() && !player.field_6252) {
            player.field_6002.method_8406(class_2398.field_11221, pos.method_10263(), pos.method_10264(), pos.method_10260(), 1.0d, 1.0d, 1.0d);
            if (!world.field_9236) {
                class_3222 serv = ((class_3222) player);
                class_3218 serverWorld = serv.method_14220();
                assert serverWorld != null;
                // With Pehkui's scaledExplosions on, the power is clamped to
                // maxScaledExplosionSize divided by scaled, so power times scale cannot pass the
                // configured size. For example, a maximum of 40 at scale 4 caps the power at 10;
                // otherwise the stored power is used unchanged.
                class_1927 explosion = new class_1927(world, player, Scopic.SMASHING(player), null, pos.method_10263(), pos.method_10264(), pos.method_10260(), PehkuiConfig.COMMON.scaledExplosions.get() ? class_3532.method_15363(explosionpower, 0, ScopicConfig.SERVER.maxScaledExplosionSize.get().floatValue() / scaled) : explosionpower, false, class_1927.class_4179.field_18686);
                // After method_8348 runs, the positions from method_8346 are walked here one by
                // one.
                explosion.method_8348();
                List<class_2338> list = explosion.method_8346();
                for (int i = 0; i < list.size(); i++) {
                    class_2338 newpos = list.get(i);
                    // A position is handled only if the Flan claim there lets this player break,
                    // and its state either fails method_26215 or has a method_36555 value above
                    // zero.
                    if (ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newpos).canInteract(serv, PermissionRegistry.BREAK, newpos) && (!world.method_8320(newpos).method_26215() || world.method_8320(newpos).method_26204().method_36555() > 0)) {
                        // Each entity gets a random velocity, with x and z in -0.5..0.5 and y in
                        // 0..2, before the roll. With percent 0.25 about a quarter of positions
                        // spawn it; the rest only have the block removed.
                        class_1540 sand = new class_1540(world, newpos.method_10263(), newpos.method_10264(), newpos.method_10260(), world.method_8320(newpos));
                        sand.method_5684(true);
                        sand.field_7193 = false;
                        sand.method_18800(Math.random() - 0.5, 2 * Math.random(), Math.random() - 0.5);
                        if (Math.random() <= percent)
                            world.method_8649(sand);
                        else
                            world.method_8650(newpos, false);
                    }
                }
            }
            // box is a cube of side power*scale+1 centred on the punched block, while box2 is four
            // times power*scale wide in x and z but equally tall. For example, power 2 and scale 3
            // give a 7-wide cube and a 24 by 7 by 24 slab.
            class_243 vec = new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
            class_238 box = class_238.method_30048(vec, explosionpower * scaled + 1, explosionpower * scaled + 1, explosionpower * scaled + 1);
            class_238 box2 = class_238.method_30048(vec, explosionpower * scaled * 4, explosionpower * scaled + 1, explosionpower * scaled * 4);

            List<class_1297> list = player.field_6002.method_8335(player, box);
            List<class_1297> list2 = player.field_6002.method_8335(player, box2);

            // Entities in the slab that pass method_5709 and also lie in the cube get 1.5 times
            // their offset from the block as velocity. The rest keep their velocity plus half
            // their own eye scale upward, so a scale-1 entity gains 0.5.
            for (int x = 0; x < list2.size(); x++) {
                class_1297 entity = list2.get(x);
                if (entity.method_5709() && list.contains(entity)) {
                    entity.method_18799(vec.method_1035(entity.method_19538()).method_1021(1.5));
                } else {
                    entity.method_18799(entity.method_18798().method_1031(0, ScaleUtils.getEyeHeightScale(entity) / 2, 0));
                }
                // Every player in the slab is flagged to shake, whichever push branch it took.
                if (entity.method_31747()) {
                    class_1657 p = (class_1657) entity;
                    ((FeatureExt) p).setShake(true);
                }
            }
            // Volume equals the puncher's eye scale; pitch is 0.7 times a random factor in
            // 0.8..1.2, giving 0.56..0.84.
            player.field_6002.method_8465(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_15152, class_3419.field_15245, ScaleUtils.getEyeHeightScale(player), (1.0F + (world.field_9229.nextFloat() - world.field_9229.nextFloat()) * 0.2F) * 0.7F);
        }
    }

    // Lets small players climb when touching certain blocks or holding certain items
    @Inject(method = "onEntityCollision", at = @At("HEAD"))
    public void playerCollision(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, CallbackInfo ci) {
        if (entity.method_31747()) {
            class_1657 player = (class_1657) entity;
            float scales = ScaleUtils.getEyeHeightScale(player);
            // Only players at eye scale 0.5 or less count, and the collided block must not be the
            // position method_10074 gives from the player's own block position.
            if (scales <= 0.5 && !pos.equals(entity.method_24515().method_10074())) {
                // closestState may be a neighbouring block the player is pressed against, not the
                // collided one.
                class_2680 closestState = getClosestState(world, state, pos, entity);
                // Climbing is allowed when the player holds either of two items, the closest state
                // carries either of two tags, or the collided state is class_2246.field_10029.
                if (player.method_24518(class_1802.field_8777) || player.method_24518(class_1802.field_8828) || closestState.method_26164(class_3481.field_33716) || closestState.method_26164(class_3481.field_15503) || state.method_27852(class_2246.field_10029)) {
                    // Applies only while field_5976 is set. Fall distance is reset, horizontal
                    // speed is clamped to ±0.15 and vertical speed raised to at least 0.3, so a
                    // fall at -0.5 becomes 0.3. The result is applied only while some movement
                    // input is non-zero.
                    if (player.field_5976) {
                        player.field_6017 = .0f;
                        double d = class_3532.method_15350(player.method_18798().field_1352, -0.15F, 0.15F);
                        double e = class_3532.method_15350(player.method_18798().field_1350, -0.15F, 0.15F);
                        double g = Math.max(player.method_18798().field_1351, 0.3000000596046448);
                        if (player.field_6250 != 0.0f || player.field_6212 != 0.0f)
                            player.method_18800(d, g, e);
                    }
                }
            }
        }
    }

    /**
     * Subtracts the entity's block position from its exact position to get its fraction within
     * that block. If the x or z fraction is within 0.16 of a face, it returns the state beside pos
     * across that face, checking +x, -x, +z, -z in that order, so a corner picks the x neighbour.
     * For example, an x fraction of 0.9 reads pos plus one in x. Non-players, and positions away
     * from the faces, get the given state back.
     */
    private static class_2680 getClosestState(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity) {
        class_243 entityPos = entity.method_19538().method_1023(entity.method_24515().method_10263(), entity.method_24515().method_10264(), entity.method_24515().method_10260());
        class_2338 newPos = pos;
        class_2680 newState = state;
        if (entity.method_31747()) {
            if (entityPos.method_10216() >= 0.84) {
                newPos = pos.method_10069(1, 0, 0);
                newState = world.method_8320(newPos);
            } else if (entityPos.method_10216() <= 0.16) {
                newPos = pos.method_10069(-1, 0, 0);
                newState = world.method_8320(newPos);
            } else if (entityPos.method_10215() >= 0.84) {
                newPos = pos.method_10069(0, 0, 1);
                newState = world.method_8320(newPos);
            } else if (entityPos.method_10215() <= 0.16) {
                newPos = pos.method_10069(0, 0, -1);
                newState = world.method_8320(newPos);
            }
        }
        return newState;
    }
}
