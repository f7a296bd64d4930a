/*
 * Adds size-based behaviour to class_1657, driven mostly by an injection at the head of its tick.
 * The tick clears blocks while the player grows (cangrow), stomps (HighJump), walks or runs
 * (canwalk, canrun) or sneaks (cansneak), rolls random scale spurts, throws a carried passenger,
 * and handles blow, which pushes much smaller entities and can dig near the look target.
 * Per-player switches and spurt settings live in mixin fields: the PlayerEntityExt,
 * LivingEntityExt and FeatureExt setters write them, tick reads them, and writeDestruction and
 * readDestruction persist fourteen of them. One-shot flags such as HighJump, blow and dismount are
 * set by setters or earlier in a tick and cleared once used; handleFallDamage reads HighJump and
 * dismount, and interact starts carrying. Block changes happen only while field_9236 is false and
 * ClaimHandler grants BREAK at that position.
 */
package net.rallano.scopic.mixin.carry;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.permission.PermissionRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1540;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2368;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2506;
import net.minecraft.class_2540;
import net.minecraft.class_2743;
import net.minecraft.class_2752;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;
import net.rallano.scopic.BlockHeatHelper;
import net.rallano.scopic.CreeperExt;
import net.rallano.scopic.FeatureExt;
import net.rallano.scopic.LivingEntityExt;
import net.rallano.scopic.PlayerEntityExt;
import net.rallano.scopic.ScopicClient;
import net.rallano.scopic.config.ScopicConfig;
import net.rallano.scopic.items.RegisterItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

/**
 * Fields are per-instance state of each class_1657: the tick injection reads and updates them, and
 * the interface methods below are how other code sets them.
 */
@Mixin(class_1657.class)
public abstract class PlayerCarryMixin implements PlayerEntityExt, LivingEntityExt, FeatureExt
{
    @Shadow
    public abstract void method_5652(class_2487 nbt);
    /**
     * Counts ticks since the last spurt roll and is reset to 0 after every roll, whether or not
     * that roll changed the scale.
     */
    private int spurtTicks = 0;
    /**
     * Counter shared by the walk/run section and the blow dig. Each position that isn't launched
     * adds 1, a launch resets it to 0, and a launch needs it to be at least scales/4. It persists
     * across ticks and both sections use it, so progress made in one carries into the other.
     */
    private int debris = 0;
    private float x = 0;
    /**
     * Counts qualifying ticks toward the shake that much larger moving entities cause.
     */
    private float shakeTicks = 0;
    /**
     * Layer count for the walk/run section, rewritten on every tick whose gate passes.
     */
    private float altScale;
    /**
     * Enables the spurt roll in tick. The roll uses min, max, chance, interval and type, which
     * come from spurtValues and type or are loaded from NBT.
     */
    private boolean spurt;
    private float min;
    private float max;
    /**
     * A percentage: a roll succeeds when Math.random() is at most chance / 100, so 100 or more
     * succeeds on every roll.
     */
    private float chance;
    /**
     * Ticks between rolls, compared as a float with the int spurtTicks.
     */
    private float interval;
    /**
     * 1 multiplies the eye-height scale by the rolled value and 2 adds it; any other value lets
     * rolls happen without changing the scale.
     */
    private int type = 1;
    /**
     * Set by interact when a much smaller entity is mounted on this player. While it is true, tick
     * can throw the passenger, and tick clears it when the main hand holds a stack while a
     * passenger is present. Other players read it through isCarrying to set their own isCarried.
     */
    private boolean carry;
    /**
     * Recomputed each tick from the vehicle; it becomes true only while riding a class_1657 whose
     * carry flag is set.
     */
    private boolean isCarried;
    /**
     * Stomp request from highJump. The next tick with method_24828 true either runs the stomp or
     * just clears the flag, and handleFallDamage cancels while it is set.
     */
    private boolean HighJump;
    /**
     * Cleared by tick once the eye scale is at least 8 and getEntitiesByType finds no
     * class_1299.field_6052 entity nearby.
     */
    private boolean pickup = false;
    /**
     * One-shot fall-damage cancel. Tick sets it while riding and while gliding with
     * RegisterItems.PARAGLIDER, and handleFallDamage clears it the first time it cancels.
     */
    private boolean dismount = false;
    /**
     * Blow request for a single tick. Tick clears it at the end of every tick, so setBlow(true)
     * must be repeated each tick to keep blowing.
     */
    private boolean blow;
    /**
     * Gate for blowing: cleared once method_5669 falls to 10 or below during a blow, and set again
     * once method_5669 is 200 or more.
     */
    private boolean canblow;
    private boolean canexplode;
    /**
     * Punch settings that this class only stores, persists and hands out through the getters.
     */
    private float power = 1f;
    private float percent = 50f;
    /**
     * Growth and stomp switches. Each starts true and is overwritten by readDestruction.
     */
    private boolean cangrow = true;
    private boolean canjump = true;
    /**
     * Run, walk and sneak switches; together with the server config they gate the walk/run and
     * sneak sections of tick.
     */
    private boolean canrun;
    public boolean canwalk;
    public boolean cansneak;
    /**
     * Set by a stomp and by nearby much larger moving entities. Tick only ever sets it to true;
     * setShake is how anything else changes it.
     */
    private boolean shake = false;
    /**
     * True when the player's y sits low enough inside a field_10382 block. It is recomputed only
     * while the player's block is field_10382, so elsewhere it keeps its last value.
     */
    private boolean lilyboat;

    /**
     * The body is empty; carrying here starts through the interact injection instead.
     */
    @Override
    public void startCarry(class_1657 player, class_1297 hit, boolean bol){
    }


    @Override
    public void setCarrying(boolean carry)
    {
        this.carry = carry;
    }

    @Override
    public void setPickup(boolean bol)
    {
        this.pickup = bol;
    }

    @Override
    public boolean pickup()
    {
        return pickup;
    }


    @Override
    public boolean isCarrying()
    {
        return this.carry;
    }

    @Override
    public boolean isCarried()
    {
        return this.isCarried;
    }

    @Override
    public void spurt(boolean bol)
    {
        spurt = bol;
    }

    @Override
    public void type(int i)
    {
        this.type = i;
    }
    /**
     * Stores the four spurt parameters as given, with no check that min ≤ max or that chance and
     * interval are in range.
     */
    @Override
    public void spurtValues(float min, float max, float chance, float interval)
    {
        this.min = min; this.max = max; this.chance = chance; this.interval = interval; 
    }

    /**
     * The list methods have empty bodies for the player.
     */
    @Override
    public void addToList(class_1792 item) {
    }

    @Override
    public void addFloatToList(Float value) {
    }

    @Override
    public void RemoveFromList(class_1792 item) {
    }

    @Override
    public void RemoveFloatFromList(int index) {
    }
    
    @Override
    public void modifyFloatValue(int index, float value) {
    }

    /**
     * Returns 0 for every index.
     */
    @Override
    public float getFloatValue(int index) {
        return 0;
    }

    /**
     * Returns null, so a caller reaching the list through a player gets no list.
     */
    @Override
    public ArrayList<class_1792> GetArray() {
        return null;
    }

    /**
     * Arms the stomp that the next tick with method_24828 true runs or discards; see HighJump.
     */
    @Override
    public void highJump(boolean bol)
    {
        HighJump = bol;
    }

    // spotless:off 
    @Inject(at = @At ("HEAD"),
            method = "tick")
    public void tick(CallbackInfo ci)
    {
        // The sections run in a fixed order each tick: growth clearing, field_10382 and held-item
        // motion, the method_5669 drain, spurt, stomp, shake detection, carried state, walk/run,
        // sneak, throwing, the armour limit, the hand check and blow. A spurt sets only the target
        // scale, so the growth section sees it on the following tick.
        class_1657 player = (class_1657) (Object) this;
        // The eye-height scale is read once here. Most later arithmetic uses this value, although
        // several sections call ScaleUtils again.
        float scales = ScaleUtils.getEyeHeightScale(player);
        var targetScale = ScaleTypes.BASE.getScaleData(player).getTargetScale();

        // Growth clearing runs only while the target scale is above the current scale. The target
        // must also be at most the result of method_15363, which gets growthDestructionMaxScale as
        // its first and second argument and maxGrowthDestructionScaleServer as its third. cangrow,
        // enableDestruction and allowGrowthDestruction must all be on.
        if (targetScale <= class_3532.method_15363(ScopicConfig.COMMON.growthDestructionMaxScale.get().floatValue(), ScopicConfig.COMMON.growthDestructionMaxScale.get().floatValue(), ScopicConfig.SERVER.maxGrowthDestructionScaleServer.get().floatValue()) && cangrow && ScopicConfig.COMMON.enableDestruction.get() && ScopicConfig.SERVER.allowGrowthDestruction.get() && targetScale > ScaleTypes.BASE.getScaleData(player).getScale()) {
            // The int cast binds before the division. A current scale of 5.6 gives scaled 5 and
            // scale 2, so offsets run -2..3, and y runs 0..12 because the bound is 5.6·2 + 1 =
            // 12.2.
            var scale = (int)ScaleTypes.BASE.getScaleData(player).getScale() / 2;
            var scaled = (int)ScaleTypes.BASE.getScaleData(player).getScale();
            for (int y = 0; y < ((ScaleTypes.BASE.getScaleData(player)).getScale() * 2) + 1; y++) {
                for (int z = 0; z < scaled + 1; z++) {
                    for (int x = 0; x < scaled + 1; x++) {
                        // Loop z feeds the x offset and loop x feeds the z offset; the footprint
                        // is square, so the swap leaves the covered area the same.
                        class_2338 newPos1 = (player.method_24515().method_10069(z - scale, y, x - scale));
                        // Skips positions whose block's method_36555 is negative, field_10382
                        // blocks and method_26215 states, and does nothing on the client. This is
                        // tested before the class_3222 cast below, so that cast happens only on
                        // the server side.
                        if (player.field_6002.method_8320(newPos1).method_26204().method_36555() >= 0 && !player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10382) && !player.field_6002.method_8320(newPos1).method_26215() && !player.field_6002.field_9236)
                        {
                            class_3222 serv = (class_3222) player;
                            class_3218 serverWorld = serv.method_14220();
                            assert serverWorld != null;
                            // Each position needs ClaimHandler's BREAK permission for this player;
                            // a refused position is left alone and the loops go on.
                            if (ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newPos1).canInteract(serv, PermissionRegistry.BREAK, newPos1))
                            {

                                // Blocks that are class_2506, class_2368 or class_2261, carry tag
                                // field_15479, or are field_10477 go to method_8650. Every other
                                // block becomes a class_1540 entity.
                                if( player.field_6002.method_8320(newPos1).method_26204() instanceof class_2506 || player.field_6002.method_8320(newPos1).method_26204() instanceof class_2368 ||  player.field_6002.method_8320(newPos1).method_26204() instanceof class_2261 || player.field_6002.method_8320(newPos1).method_26164(class_3481.field_15479) || player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10477) )
                                {
                                    player.field_6002.method_8650(newPos1, false);
                                }
                                else
                                {
                                    // This branch spawns the entity from the block state but
                                    // leaves the block at newPos1 unchanged.
                                    class_1540 sand = new class_1540(player.field_6002, newPos1.method_10263(), newPos1.method_10264(), newPos1.method_10260(), player.field_6002.method_8320(newPos1));
                                    sand.field_7193 = false;
                                    class_243 vec = new class_243(newPos1.method_10263(), player.method_19538().method_10214() + 1, newPos1.method_10260());
                                    // The vector is method_1035 of the player position and vec,
                                    // multiplied by 0.1 to 0.2 on x and z and by 0.1 to 2.1 on y,
                                    // so the y part grows far more.
                                    sand.method_18799(player.method_19538().method_1035(vec).method_18805(0.1 + (Math.random() / 10), 0.1 + ((Math.random()) * 2), 0.1 + (Math.random() / 10)));
                                            player.field_6002.method_8649(sand);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only while the player's own block is field_10382. f is method_20785 of that state's
        // method_26227 and serves as a fraction of the block height.
        if (player.field_6002.method_8320(player.method_24515()).method_27852(class_2246.field_10382)) {
            float f = player.field_6002.method_8320(player.method_24515()).method_26227().method_20785();
            // Applies when class_1802.field_17524 is held at eye scale 0.25 or less and the
            // player's y is at most blockY + 0.99·f. The x and z parts are held within ±0.3 and
            // the y part is raised to at least 0.15·scales, e.g. 0.0375 at scale 0.25.
            if (player.method_24518(class_1802.field_17524) && ScaleUtils.getEyeHeightScale(player) <= 0.25) if (player.method_19538().method_10214() <= player.method_24515().method_10264() + (f - f * 0.01)) {
                double d = class_3532.method_15350(player.method_18798().field_1352, -0.3000000059604645D, 0.3000000059604645D);
                double e2 = class_3532.method_15350(player.method_18798().field_1350, -0.3000000059604645D, 0.3000000059604645D);
                double g = Math.max(player.method_18798().field_1351, 0.15000000596046448D * scales);
                player.method_18800(d, g, e2);
            }
            // Uses 0.999·f, a slightly higher line than 0.99·f, so lilyboat can be true in a thin
            // band where the push above doesn't apply.
            lilyboat = player.method_19538().method_10214() <= player.method_24515().method_10264() + (f - f * 0.001);
        }
        // Applies only at eye scale 0.25 or less, while method_24828 and method_5715 are both
        // false.
        if (ScaleUtils.getEyeHeightScale(player) <= 0.25 && !player.method_24828() && !player.method_5715())
        {
            // With any of the three items held, x and z stay within ±0.75 and y is raised to at
            // least -0.05; for example, -0.4 becomes -0.05.
            if ((player.method_24518(class_1802.field_8407) || player.method_24518(class_1802.field_8895) || player.method_24518(class_1802.field_8204)))
            {
                double d = class_3532.method_15350(player.method_18798().field_1352, -0.7500000596046448D, 0.7500000596046448D);
                double e2 = class_3532.method_15350(player.method_18798().field_1350, -0.7500000596046448D, 0.7500000596046448D);
                double g = Math.max(player.method_18798().field_1351, -0.05000000596046448D);
                // A positive BlockHeatHelper result replaces g outright, even when it is below the
                // current y part. The helper is called twice, once to test and once to use.
                if (BlockHeatHelper.convertToHeatAndGetHighest(player.field_6002, player) > 0) g = BlockHeatHelper.convertToHeatAndGetHighest(player.field_6002, player);
                player.method_18800(d, g, e2);
                // field_6017 is zeroed on each such tick; the paraglider check below compares
                // field_6017 with the eye scale.
                player.field_6017 = 0.0f;
            }
            else if (player.method_24518(RegisterItems.PARAGLIDER) && player.field_6017 >= ScaleUtils.getEyeHeightScale(player))
            {
                class_243 vel = player.method_18798();
                // x and z move 15% of the way toward method_5720's x and z each tick, and y is cut
                // to 70%, e.g. -1.0 becomes -0.7.
                vel = vel.method_1031((player.method_5720().field_1352-vel.field_1352)*.15, 0.0, 
                (player.method_5720().field_1350-vel.field_1350)*.15);
                player.method_18800(vel.field_1352, vel.method_10214()*.7, vel.field_1350);
                player.method_5636(player.method_5791());
                // Setting dismount here makes the next handleFallDamage call cancel.
                dismount = true;
            }
        } 
        
        
        
        
        // Applies at eye scale 0.125 or less, when method_8520 is true for the block above the
        // player and method_5709 holds.
        if (player.field_6002.method_8520(player.method_24515().method_10084()) && player.method_5709() && ScaleUtils.getEyeHeightScale(player)<= 0.125) {
            // hit is method_5829 passed through method_1014 with half the eye scale; any other
            // entity inside it stops the drain below.
            class_238 hit = player.method_5829().method_1014(0.5*ScaleUtils.getEyeHeightScale(player));
            if (!player.method_7337() && !player.method_7325() && !player.method_24518(class_1802.field_17524) &&
                    player.field_6002.method_8520(player.method_24515().method_10084()) &&
                    player.field_6002.method_8335(player, hit).isEmpty()) {
                // method_5669 drops by 5 on each qualifying tick. Once it is 0 or less,
                // method_5643 runs with class_1282.field_5859 and amount 1 on each tick; for
                // example, a value of 20 reaches 0 after 4 ticks.
                player.method_5855(player.method_5669() - 5);
                if (player.method_5669() <= 0) {
                    player.method_5643(class_1282.field_5859, 1);
                }
            }
        }

        // A roll happens on the tick after spurtTicks reaches interval. With interval 20, it counts 0..20,
        // so rolls occur every 21 ticks.
        if (spurt) {
            if (spurtTicks < interval) spurtTicks++;
            else {
                double d = Math.random();
                if (d <= chance / 100) {
                    if (max != min) {
                        // c is uniform in [0, max) and is raised to min when below it, so low
                        // draws pile up on min. With min 0.5 and max 2, a quarter of successful
                        // rolls give exactly 0.5.
                        double c = Math.random() * max;
                        if (c < min) {
                            c = min;
                        }
                        switch (type) {
                            // Type 1 multiplies the current eye-height scale, not the stored
                            // target; eye scale 2 and c 1.5 give a target of 3.
                            case 1 -> ScaleTypes.BASE.getScaleData(player)
                                    .setTargetScale((ScaleUtils.getEyeHeightScale(player) * (float) c));
                            // Type 2 adds c instead: eye scale 2 and c 1.5 give 3.5.
                            case 2 -> ScaleTypes.BASE.getScaleData(player)
                                    .setTargetScale((ScaleUtils.getEyeHeightScale(player)) + (float) c);
                        }
                    }
                    else {
                        // When max equals min, each successful roll uses that exact value.
                        float c = max;
                        switch (type) {
                            case 1 -> ScaleTypes.BASE.getScaleData(player)
                                    .setTargetScale((ScaleUtils.getEyeHeightScale(player) * c));
                            case 2 -> ScaleTypes.BASE.getScaleData(player)
                                    .setTargetScale((ScaleUtils.getEyeHeightScale(player)) + c);
                        }
                    }
                }
                // Resets after every roll, successful or not, so the interval count starts again.
                spurtTicks = 0;
            }
        }

        // The stomp runs on the first tick with method_24828 true after highJump(true), provided
        // canjump and both destruction switches are on. Otherwise the else below drops the request
        // once method_24828 is true.
        if (HighJump && player.method_24828() && canjump && ScopicConfig.COMMON.enableDestruction.get() && ScopicConfig.SERVER.allowStompDestruction.get()) {
            var tickplus = 0;
            // Same cast order as growth: eye scale 16 gives scaled 16 and scale 8. Offsets then
            // run -8..8, and l runs 0..3 (since l < √16) while digging downward.
            var scale = (int)ScaleUtils.getEyeHeightScale(player) / 2;
            var scaled = (int)ScaleUtils.getEyeHeightScale(player);
            for (int l = 0; l < Math.sqrt(scaled); l++) {
                for (int h = 0; h < scaled + 1; h++) {
                    for (int j = 0; j < scaled + 1; j++) {
                        class_2338 newPos1 = (player.method_24515().method_10069(h - scale, -l, j - scale));
                        // Above scaled 32, blocks and sound are left untouched, though the loops
                        // still run.
                        if (scaled <= 32) {
                            // Same filter as growth clearing, except that field_10382 blocks are
                            // not excluded.
                            if (player.field_6002.method_8320(newPos1).method_26204().method_36555() >= 0 && !player.field_6002.method_8320(newPos1).method_26215() && !player.field_6002.field_9236)
                            {
                                class_3222 serv = (class_3222) player;
                                class_3218 serverWorld = serv.method_14220();
                                assert serverWorld != null;
                                if (ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newPos1).canInteract(serv, PermissionRegistry.BREAK, newPos1))
                                {
                                    // A launch needs tickplus of at least scaled/4 (integer
                                    // division) and a random draw below the chance. With
                                    // scaledFlyingBlockSpawnChance the chance is 0.75/(scales/4),
                                    // e.g. 0.25 at scales 12; otherwise it is 0.75. Either way it
                                    // is held between 0 and maxFlyingBlockSpawnChance/100.
                                    if (!(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2506) && !(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2368) && !player.field_6002.method_8320(newPos1).method_26164(class_3481.field_15479) && !player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10477)
                                            && tickplus >= (scaled/4) && Math.random() < class_3532.method_15350(ScopicConfig.SERVER.scaledFlyingBlockSpawnChance.get() ? 0.75/(scales/4) : 0.75, 0, ScopicConfig.SERVER.maxFlyingBlockSpawnChance.get().floatValue()/100.0F))
                                    {
                                        class_1540 sand = new class_1540(player.field_6002, newPos1.method_10263(), newPos1.method_10264(), newPos1.method_10260(), player.field_6002.method_8320(newPos1));
                                        sand.field_7193 = false;
                                        class_243 vec = new class_243(newPos1.method_10263(), player.method_19538().method_10214() + 1, newPos1.method_10260());
                                        sand.method_18799(player.method_19538().method_1035(vec).method_18805(0.1, 0.1 + ((Math.random()) * 2), 0.1));
                                        player.field_6002.method_8649(sand);
                                        // Below scaled 16, tickplus jumps to 100, so after the
                                        // first launch every later position needs only the random
                                        // draw. From 16 up it restarts at 0 and must climb again.
                                        if (scaled < 16) tickplus = 100;
                                        else tickplus = 0;
                                    }
                                    else {
                                        // Excluded blocks and blocks that failed the launch test
                                        // both go to method_8650 here, and each adds 1 to
                                        // tickplus.
                                        player.field_6002.method_8650(newPos1, false);
                                        tickplus++;
                                    }
                                }
                            }
                            // The sound plays once per footprint position per layer, even where
                            // nothing changed, so scaled 16 makes 17·17·4 = 1156 calls in one
                            // stomp tick; volume is eye scale / 10.
                            player.field_6002.method_8465(null, player.method_19538().method_10216(), player.method_19538().method_10214(), player.method_19538().method_10215(), class_3417.field_15152, class_3419.field_15245, ScaleUtils.getEyeHeightScale(player) / 10, (1.0f + (player.field_6002.field_9229.nextFloat() - player.field_6002.field_9229.nextFloat()) * 0.2f) * 0.1F);
                        }
                    }
                }
            }

            // Both boxes use the scale passed through method_15363 with bounds 0 and 32. box uses
            // that value plus 1 on each axis, and box2 uses four times it on x and z with the same
            // y.
            class_238 box = class_238.method_30048(player.method_19538(), class_3532.method_15363(scales, 0, 32) + 1, class_3532.method_15363(scales, 0, 32) + 1, class_3532.method_15363(scales, 0, 32) + 1);
            class_238 box2 = class_238.method_30048(player.method_19538(), class_3532.method_15363(scales, 0, 32) * 4, class_3532.method_15363(scales, 0, 32) + 1, class_3532.method_15363(scales, 0, 32) * 4);
            List<class_1297> list = player.field_6002.method_8335(player, box);
            List<class_1297> list2 = player.field_6002.method_8335(player, box2);
            // Entities in box2 that pass method_5709, method_24828 and are also inside box get
            // method_1035 of the stomper's position and a point 1 above them. Every other entity
            // gets 0.1 added to y.
            for(int x = 0; x < list2.size(); x++) {
                class_1297 entity = list2.get(x);
                if (entity.method_5709() && list.contains(entity) && entity.method_24828()) {
                    class_243 vec = new class_243(entity.method_19538().method_10216(), entity.method_19538().method_10214() + 1, entity.method_19538().method_10215());
                    entity.method_18799(player.method_19538().method_1035(vec));
                    {
                        // On the server, a player whose base scale is at most a quarter of the
                        // stomper's eye scale and whose method_24828 holds is also sent a
                        // class_2743 built from the same vector.
                        if (entity.method_31747() && !player.field_6002.field_9236) {
                            class_1657 other = (class_1657) entity;
                            if (ScaleUtils.getEyeHeightScale(player) >= ScaleTypes.BASE.getScaleData(other).getScale() * 4.0F && other.method_24828()) {
                                int id = other.method_5628();
                                class_243 vec2 = new class_243(other.method_19538().method_10216(), other.method_19538().method_10214() + 1, other.method_19538().method_10215());
                                ((class_3222)other).field_13987.method_14364(new class_2743(id, player.method_19538().method_1035(vec2)));
                            }
                        }
                    }
                } else {
                    entity.method_18799(entity.method_18798().method_1031(0,0.1,0));    
                    {
                        if (entity.method_31747() && !player.field_6002.field_9236)
                        {
                            class_1657 other = (class_1657) entity;
                            // In this branch the packet carries the player's own method_18798
                            // after the 0.1 added to y.
                            if (ScaleUtils.getEyeHeightScale(player) >= ScaleTypes.BASE.getScaleData(other).getScale() * 4.0F && other.method_24828()) {
                                int id = other.method_5628();
                                class_243 vec2 = new class_243(other.method_19538().method_10216(), other.method_19538().method_10214() + 1, other.method_19538().method_10215());
                                ((class_3222) other).field_13987.method_14364(new class_2743(id, other.method_18798()));
                            }
                        }
                    }
                }
                // Every player in box2 whose base scale is at most a quarter of the stomper's eye
                // scale gets setShake(true), whether or not it was moved or stands on the ground.
                if (entity.method_31747()) {
                    var p = (class_1657) entity;
                    if (ScaleUtils.getEyeHeightScale(player) >= ScaleTypes.BASE.getScaleData(p).getScale() * 4.0F) {
                        ((FeatureExt)p).setShake(true);
                    }
                }
            }
            // The stomper shakes too, and HighJump is consumed, so each request stomps once.
            shake = true;
            HighJump = false;

        } else if (player.method_24828()) HighJump = false; // a landing without a stomp ends it too
        // The search box is 32 times the scale passed through method_15363 with bounds 0 and 8, so
        // it stops growing at scale 8.
        class_238 b = class_238.method_30048(player.method_19538(), 32 * class_3532.method_15363(scales, 0, 8), 32 * class_3532.method_15363(scales, 0, 8), 32 * class_3532.method_15363(scales, 0, 8));
        if(player.field_6002.method_8335(player, b).size() > 0) {
            List list = player.field_6002.method_8335(player, b);
            for (int l = 0; l < list.size(); l++) {
                // get(l) runs a fresh method_8335 query for each index, and list only supplies the
                // count. An entity qualifies when its base scale is at least four times the
                // player's eye scale, it is on the ground and its x or z speed exceeds
                // 0.01·scales. Because shakeTicks must pass 20 first, the shake fires on the 22nd
                // qualifying check.
                class_1297 entity = player.field_6002.method_8335(player, b).get(l);
                // The count rises once per qualifying entity per tick, so two entities fill it
                // twice as fast. The else belongs to the innermost if, so shakeTicks also keeps growing
                // while shake is already set.
                if (ScaleTypes.BASE.getScaleData(entity).getScale() >= ScaleUtils.getEyeHeightScale(player) * 4F && entity.method_24828())
                    if (Math.abs(entity.method_18798().method_10216()) > (0.01 * scales) || Math.abs(entity.method_18798().method_10215()) > (0.01 * scales))
                    if (shakeTicks > 20 && !shake){ shake = true; shakeTicks = 0; }
                    else shakeTicks += 1;
            }
        }

        // isCarried follows the vehicle's isCarrying only when the vehicle is a class_1657; riding
        // anything else leaves it at its previous value. requireNonNull throws if method_5854
        // gives null while method_5765 is true.
        if (player.method_5765())
        {
            if ((Objects.requireNonNull(player.method_5854()).method_31747()))
            {
                class_1657 vehicle = (class_1657) player.method_5854();
                if (((PlayerEntityExt)vehicle).isCarrying())
                {
                    isCarried = true;
                }
                else
                {
                    isCarried = false;
                }
            }
        }
        else if (!player.method_5765())
        {
            isCarried = false;
        }

        // Gate: enableDestruction on, eye scale between 8 and 32, and either method_5624 with
        // canrun, or canwalk.
        if (ScopicConfig.COMMON.enableDestruction.get() && scales >= 8 && scales <= 32 && (player.method_5624() && canrun || canwalk)) {
            // canrun, where the server allows running, decides the height even when the player
            // qualifies through walking. At eye scale 10, run clears 21 layers and walk clears 8
            // (y < 7.5).
            if (canrun && ScopicConfig.SERVER.allowRunDestruction.get()) altScale = ((ScaleUtils.getEyeHeightScale(player) * 2) + 1);
            else altScale = ScaleUtils.getEyeHeightScale(player) * 0.75F;
            // Each mode needs its own server switch.
            if (player.method_5624() && canrun && ScopicConfig.SERVER.allowRunDestruction.get() || canwalk && ScopicConfig.SERVER.allowWalkDestruction.get())
            {
                // The footprint is (scaled + 3)² and is shifted only by -scale, so it reaches
                // further on the positive side: scaled 10 gives offsets -5..7.
                var scale = (int)ScaleUtils.getEyeHeightScale(player) / 2;
                var scaled = (int)ScaleUtils.getEyeHeightScale(player);
                for (int y = 0; y < altScale; y++) {
                    for (int z = 0; z < scaled + 3; z++) {
                        for (int x = 0; x < scaled + 3; x++) {
                            class_2338 newPos1 = (player.method_24515().method_10069(z - scale, y, x - scale));
                            // Same filter as growth clearing, including the field_10382 exclusion.
                            if (player.field_6002.method_8320(newPos1).method_26204().method_36555() >= 0 && !player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10382) && !player.field_6002.method_8320(newPos1).method_26215() && !player.field_6002.field_9236)
                            {
                                class_3222 serv = (class_3222) player;
                                class_3218 serverWorld = serv.method_14220();
                                assert serverWorld != null;
                                if (ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newPos1).canInteract(serv, PermissionRegistry.BREAK, newPos1))
                                {
                                    // Launch needs debris ≥ scales/4, so 3 removals at scales 10.
                                    // The chance is then 0.5/(scales/4) = 0.2, or 0.25 when not
                                    // scaled.
                                    if (!(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2506) && !(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2368) && !(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2261) && !(player.field_6002.method_8320(newPos1).method_26164(class_3481.field_15479)) && !(player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10477))
                                            && debris >= (scales/4) && player.field_6002.method_8409().nextFloat() < class_3532.method_15350(ScopicConfig.SERVER.scaledFlyingBlockSpawnChance.get() ? 0.5/(scales/4) : 0.25, 0, ScopicConfig.SERVER.maxFlyingBlockSpawnChance.get().floatValue()/100.0F))
                                    {
                                        class_1540 sand = new class_1540(player.field_6002, newPos1.method_10263(), newPos1.method_10264(), newPos1.method_10260(), player.field_6002.method_8320(newPos1));
                                        sand.field_7193 = false;
                                        class_243 vec = new class_243(newPos1.method_10263(), player.method_19538().method_10214() + 1, newPos1.method_10260());
                                        sand.method_18799(player.method_19538().method_1035(vec).method_18805(0.1 + (Math.random() / 10), 0.1 + ((Math.random()) * 2), 0.1 + (Math.random() / 10)));
                                        player.field_6002.method_8649(sand);
                                            // A launch resets the shared count, so the next launch
                                            // again waits for scales/4 passes through the else
                                            // branch.
                                            debris = 0;
                                    }
                                    else
                                    {
                                        // Excluded blocks and failed draws go to method_8650, and
                                        // each adds 1 to debris.
                                        player.field_6002.method_8650(newPos1, false);
                                        debris += 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The sneak section runs on the server on every tick that method_5715 holds, with scale at
        // least 8, cansneak on and both switches on.
        if(scales >= 8 && player.method_5715() && cansneak && ScopicConfig.COMMON.enableDestruction.get() && ScopicConfig.SERVER.allowShiftDestruction.get() && !player.field_6002.field_9236) {
            class_3222 serv = (class_3222) player;
            class_3218 serverWorld = serv.method_14220();
            assert serverWorld != null;
            // The centre is 0.45·scales from the player along an angle taken from field_6283 and
            // raised by scales/2. With field_6283 at 0 and scales 10, it lands about 4.5 toward
            // negative z and 5 up. The power is method_15363(scales/4, scales/4, 16), which gets
            // 2.5 for both of its first two arguments at scales 10.
            class_1927 explosion = new class_1927(player.field_6002, null, player.method_19538().method_10216() - Math.sin(((player.field_6283) / 57.3) - 3.1415) * 0.45 * scales, player.method_19538().method_10214() + scales / 2, player.method_19538().method_10215() + Math.cos(((player.field_6283) / 57.3) - 3.1415) * 0.45 * scales, class_3532.method_15363(scales / 4, scales / 4, 16), false, class_1927.class_4179.field_18687);
            // Only the positions that method_8346 returns after method_8348 are used, and each one
            // is handled below.
            explosion.method_8348();
                List<class_2338> explosionlist = explosion.method_8346();
                    for(int i = 0; i < explosionlist.size(); i++)
                    {
                        var newpos = explosionlist.get(i);
                        if(ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newpos).canInteract(serv, PermissionRegistry.BREAK, newpos))
                        {
                            // A position goes to method_8650 when its state is method_26215, its
                            // method_36555 is not above 0, or the draw fails. With
                            // scaledFlyingBlockSpawnChance the chance is 0.25/(scales/4) =
                            // 1/scales, e.g. 0.1 at scales 10.
                            if (player.field_6002.method_8320(newpos).method_26215() || (!(player.field_6002.method_8320(newpos).method_26204().method_36555() > 0) || !(player.field_6002.method_8409().nextFloat() < class_3532.method_15350(ScopicConfig.SERVER.scaledFlyingBlockSpawnChance.get() ? 0.25/(scales/4) : 0.25, 0, ScopicConfig.SERVER.maxFlyingBlockSpawnChance.get().floatValue()/100.0F))))
                            {
                                player.field_6002.method_8650(newpos, false);
                            }
                            else
                            {
                                class_1540 sand2 = new class_1540(player.field_6002, newpos.method_10263(), newpos.method_10264(), newpos.method_10260(), player.field_6002.method_8320(newpos));
                                sand2.field_7193 = false;
                                // Each launched piece gets a random vector of -0.5 to 0.5 on x and
                                // z and 0 to 2 on y; the block at newpos is not changed in this
                                // branch.
                                sand2.method_18800((Math.random() - 0.5), (2 * Math.random()), Math.random() - 0.5);
                                player.field_6002.method_8649(sand2);
                            }
                        }
                    }
        }

        // A throw needs field_6252, a passenger, method_5715 and carry all at once; carry stays
        // set afterwards.
        if (player.field_6252 && player.method_5782() && player.method_5715() && carry)
        {
            class_1297 passenger = player.method_31483();
            assert passenger != null;
            if (passenger != null && passenger instanceof class_3222)
            {
                if (!player.field_6002.field_9236)
                {
                    class_1657 passengerPlayer = ((class_1657) passenger);
                    // For a class_3222 passenger, the server calls method_5848 and sends a
                    // class_2743 carrying method_5720 scaled by the eye-scale ratio. A thrower at
                    // 8 and a passenger at 1 give eight times that vector.
                    int passengerId = passengerPlayer.method_5628();
                    passengerPlayer.method_5848();
                    ((class_3222) passengerPlayer).field_13987.method_14364(new class_2743(passengerId, player.method_5720().method_1021((ScaleUtils.getEyeHeightScale(player) / ScaleUtils.getEyeHeightScale(passengerPlayer)))));
                }
            }
            else if (passenger != null)
            {
                // Any other passenger is flagged thrown if it is a class_1548, then gets
                // method_5848 and the same scaled vector through method_18799, on both sides.
                if (passenger instanceof class_1548)
                {
                    ((CreeperExt) passenger).setThrown(true);
                }
                passenger.method_5848();
                passenger.method_18799(player.method_5720().method_1021(ScaleUtils.getEyeHeightScale(player) / ScaleUtils.getEyeHeightScale(passenger)));
                ((CreeperExt) passenger).setThrown(true);
            }
        }


        // Any tick spent riding arms dismount, so the first handleFallDamage after getting off is
        // cancelled.
        if (player.method_5765()) dismount = true;
        // With scale at least 8 and no class_1299.field_6052 entity counted nearby, pickup is
        // dropped.
        if (ScaleUtils.getEyeHeightScale(player) >= 8.0F && getEntitiesByType(player, class_1299.field_6052) <= 0 && pickup) pickup = false;
        // With limitArmor on and eye scale 8 or more, each non-empty stack from method_7372 slots
        // 0 to 3 is passed to method_7329 before field_7548 is cleared.
        if (ScaleUtils.getEyeHeightScale(player) >= 8.0F && ScopicConfig.SERVER.limitArmor.get()) {
            // spotless:on

          if (!player.method_31548().method_7372(0).method_7960()) player.method_7329(player.method_31548().method_7372(0), true, false);
          if (!player.method_31548().method_7372(1).method_7960()) player.method_7329(player.method_31548().method_7372(1), true, false);
          if (!player.method_31548().method_7372(2).method_7960()) player.method_7329(player.method_31548().method_7372(2), true, false);
          if (!player.method_31548().method_7372(3).method_7960()) player.method_7329(player.method_31548().method_7372(3), true, false);
          player.method_31548().field_7548.clear();
        }
        // Holding anything in hand field_5808 while carrying a passenger makes the passenger call
        // method_5848 and ends carry.
        if (player.method_5782() && !player.method_5998(class_1268.field_5808).method_7960() && carry)
        {
            class_1297 passenger = player.method_31483();
            assert passenger != null;
            passenger.method_5848();
            carry = false;
        }

        // Blowing needs both canblow and a blow request from this same tick.
        if (canblow && blow)
        {
            var scale = (int)ScaleUtils.getEyeHeightScale(player) / 2;
            var scaled = (int)ScaleUtils.getEyeHeightScale(player);
            // fl is the scale passed through method_15363 with bounds 0 and 32, so the reach given
            // to method_5745 is 5·fl, at most 160.
            float fl = class_3532.method_15363(scales, 0.0f, 32f);
            class_239 hitResult = player.method_5745(5 * fl, 1, false);
            class_243 rot = hitResult.method_17784();
            // relx, rely and relz are the components of method_1035 between the player position
            // and the hit point.
            double relx = player.method_19538().method_1035(rot).method_10216();
            double rely = player.method_19538().method_1035(rot).method_10214();
            double relz = player.method_19538().method_1035(rot).method_10215();
            double expandX = (5f * scales / 2);
            double expandZ = (5f * scales / 2);
            // The box is centred on the hit point: 2.5·scales on x and z, and rely + scales on y.
            class_238 box = class_238.method_30048(rot, expandX, (rely + scales), expandZ);
            List<class_1297> list = player.field_6002.method_8335(player, box);
            for (int i = 0; i < list.size(); i++)
            {
                class_1297 ent = list.get(i);
                // Entities other than class_1540 whose base scale is at most a quarter of scales
                // get method_5762 with a tenth of the offset, plus (scales/1000)·(scales/their
                // scale) on y. That extra y is 0.4 at scales 20 for a size-1 entity.
                if (!(ent instanceof class_1540) && scales >= ScaleTypes.BASE.getScaleData(ent).getScale()*4) ent.method_5762(relx / 10, (rely / 10) + ((scales / 1000) * (scales / ScaleTypes.BASE.getScaleData(ent).getScale())), relz / 10);
                if (ent.method_31747())
                {
                    if (!player.field_6002.field_9236)
                    {
                        // Qualifying players are also detached with method_5848 on the server and
                        // sent a class_2743 built from their method_18798 plus a further offset.
                        if (scales >= ScaleTypes.BASE.getScaleData(ent).getScale()*4)
                        {
                            assert ent instanceof class_3222;
                            class_3222 serv = (class_3222) ent;
                            int servid = serv.method_5628();
                            serv.method_5848();
                            serv.field_13987.method_14364(new class_2743(servid, serv.method_18798().method_1031(relx / 10, (scales / 100) + (rely / 10) * ((scales / ScaleTypes.BASE.getScaleData(ent).getScale()) * 0.75) / ScaleTypes.BASE.getScaleData(ent).getScale(), relz / 10)));
                        }
                    }
                }
            }
            // Digging near the hit point needs method_5715 and scaled of at least 8.
            if (scaled >= 8 && player.method_5715())
            {
                int directionX;
                int directionZ;
                int movePosX;
                int movePosZ;

                // The four horizontal method_5735 values set the signs of the loop offsets and a
                // shift of half of scaled on the cross axis; any other value throws.
                switch (player.method_5735()) {
                    case field_11034 -> {
                        directionX = 1;
                        directionZ = -1;
                        movePosX = 0;
                        movePosZ = scaled / 2;
                    }
                    case field_11039 -> {
                        directionX = -1;
                        directionZ = 1;
                        movePosX = 0;
                        movePosZ = -scaled / 2;
                    }
                    case field_11043 -> {
                        directionX = -1;
                        directionZ = -1;
                        movePosX = scaled / 2;
                        movePosZ = 0;
                    }
                    case field_11035 -> {
                        directionX = 1;
                        directionZ = 1;
                        movePosX = -scaled / 2;
                        movePosZ = 0;
                    }
                    default -> throw new IllegalStateException("Unexpected value: " + player.method_5735());
                }

                // Layers start one below the hit point. The bound is y < 1 + √scaled, so scaled 16
                // gives five layers, at offsets -1 to 3.
                for (int y = 0; y < 1.0 + Math.sqrt(scaled); y++) {
                    for (int z = 0; z < scaled + 3; z++) {
                        for (int x = 0; x < scaled + 3; x++) {

                            class_2338 newPos1 = new class_2338(hitResult.method_17784()).method_10069(z * directionX + movePosX, y - 1, x * directionZ + movePosZ);

                            if (player.field_6002.method_8320(newPos1).method_26204().method_36555() >= 0 && !player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10382) && !player.field_6002.method_8320(newPos1).method_26215() && !player.field_6002.field_9236)
                            {
                                class_3222 serv = (class_3222) player;
                                class_3218 serverWorld = serv.method_14220();
                                assert serverWorld != null;
                                if (ClaimHandler.getPermissionStorage(serverWorld).getForPermissionCheck(newPos1).canInteract(serv, PermissionRegistry.BREAK, newPos1))
                                {
                                    // hardness is 1 over method_26214 after method_15350 with
                                    // bounds 0.1 and 100. For example, 0.5 gives 2, 50 gives 0.02,
                                    // and a negative value gives 10; field_10219 is fixed at 0.2.
                                    float hardness = 1f / (float) class_3532.method_15350(player.field_6002.method_8320(newPos1).method_26214(player.field_6002, newPos1), 0.1, 100);
                                    if(player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10219))
                                    {
                                        hardness = 0.2f;
                                    }
                                    // With scaledFlyingBlockSpawnChance the chance reduces to
                                    // hardness·0.04; otherwise it is hardness·(scales/5)·0.025.
                                    // The cap is
                                    // hardness·(scales/5)·maxFlyingBlockSpawnChance/1000. At
                                    // scales 20, hardness 2 and a max of 100, that gives 0.08
                                    // scaled, 0.2 unscaled and a cap of 0.8.
                                    if (!(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2506) && !(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2368) && !(player.field_6002.method_8320(newPos1).method_26204() instanceof class_2261) && !(player.field_6002.method_8320(newPos1).method_26164(class_3481.field_15479)) && !(player.field_6002.method_8320(newPos1).method_27852(class_2246.field_10477))
                                            && debris >= (scales/4) && player.field_6002.method_8409().nextFloat() < class_3532.method_15350(ScopicConfig.SERVER.scaledFlyingBlockSpawnChance.get() ? ((hardness * (scales/5) * 0.05) / (scales/4)) : (hardness * (scales/5) * 0.025), 0, (hardness * (scales/5) * ScopicConfig.SERVER.maxFlyingBlockSpawnChance.get().floatValue()/1000.0F)))
                                    {
                                        class_1540 sand = new class_1540(player.field_6002, newPos1.method_10263(), newPos1.method_10264(), newPos1.method_10260(), player.field_6002.method_8320(newPos1));
                                        sand.field_7193 = false;
                                        class_243 vec = new class_243(newPos1.method_10263(), player.method_19538().method_10214() + 1, newPos1.method_10260());
                                        sand.method_18799(player.method_19538().method_1035(vec).method_18805(0.1 + (Math.random() / 10), 0.1 + ((Math.random()) * 2), 0.1 + (Math.random() / 10)));
                                        player.field_6002.method_8649(sand);
                                            debris = 0;
                                    }
                                    else
                                    {
                                        // In this mode, blocks that aren't launched stay in place.
                                        // Only debris advances.
                                        debris += 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each blowing tick takes 10 from method_5669, and blowing stops once it is 10 or
            // less; starting from 300, it lasts 29 ticks.
            player.method_5855(player.method_5669() - 10);
            if (player.method_5669() <= 10)
            {
                canblow = false;
                blow = false;
            }
        }
        // Runs every tick, so blowing continues only while setBlow(true) keeps being called.
        blow = false;
        // canblow returns only after method_5669 climbs back to 200.
        if (player.method_5669() >= 200) canblow = true;
        // When both the player and its passenger report method_5799, the passenger calls
        // method_5848.
        if (player.method_5782() && player.method_5799())
        {
            class_1297 passenger = player.method_31483();
            assert passenger != null;
            if (passenger.method_5799()) passenger.method_5848();
        }
    }

    /**
     * Cancels at HEAD while HighJump is set, leaving it set. It also cancels when dismount is set,
     * clearing it so that only one call is cancelled.
     */
    @Inject (at = @At ("HEAD"),
             method = "handleFallDamage",  cancellable = true)
    public void handleFallDamage(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable cir)
    {
        if (HighJump)
        {
            cir.cancel();
        }
        if (dismount)
        {
            dismount = false;
            cir.cancel();
        }
    }

    @Inject (at = @At ("HEAD"), cancellable = true,
            method = "interact")
    public void interact(class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir)
    {
        // The first branch needs the player's eye scale to be at least four times the entity's,
        // method_6047 to be empty and the entity not to be a class_1540.
        class_1657 player = (class_1657) (Object) this;
        if (ScaleUtils.getEyeHeightScale(player) >= ScaleUtils.getEyeHeightScale(entity) * 4F && player.method_6047().method_7960()  && !(entity instanceof class_1540))
        {
            // The entity's own method_5688 is always run first. The mount happens only when its
            // result fails method_23665(), and that path leaves the vanilla interact to continue.
            // An accepted result is returned, so the vanilla interact does not run it again.
            class_1269 result = entity.method_5688(player, hand);
            if (!result.method_23665())
            {
                // The entity mounts the player. On the server, a CARRY_PACKET holding the player's
                // method_5667 and true goes to every player from PlayerLookup.all, and carry is
                // set.
                entity.method_5804(player);
                if (!player.field_6002.field_9236)
                {
                    class_2540 carryBuf = PacketByteBufs.create();
                    carryBuf.method_10797(player.method_5667());
                    carryBuf.writeBoolean(true);
                    for (class_3222 play: PlayerLookup.all(player.method_5682()))
                    {
                        ServerPlayNetworking.send(play, ScopicClient.CARRY_PACKET, carryBuf);
                    }
                    ((PlayerEntityExt) player).setCarrying(true);
                }
            }
            else if (player.method_5715())
            {
                // With an accepted result and method_5715, the player still takes the entity and
                // the hook returns field_5814.
                entity.method_5804(player);
                cir.setReturnValue(class_1269.field_5814);
            }
            else cir.setReturnValue(result);
        }
        // The second branch lets a player at most a quarter of the entity's eye scale, holding
        // class_1802.field_8276, ride it. It sets no return value, so the injected method
        // continues.
        if(ScaleUtils.getEyeHeightScale(player) <= ScaleUtils.getEyeHeightScale(entity) / 4F && player.method_24518(class_1802.field_8276))
        {
            if (!entity.method_31747())
            {
                player.method_5804(entity);
            }
            else if (entity.method_31747())
            {
                player.method_5804(entity);
                if (!player.field_6002.field_9236)
                {
                    // When the ridden entity is a player, that player is sent a class_2752 for
                    // itself, everyone gets a CARRY_PACKET with false, and carry is cleared.
                    class_3222 riddenPlayer = (class_3222) entity;
                    class_2540 carryBuf = PacketByteBufs.create();
                    carryBuf.method_10797(player.method_5667());
                    carryBuf.writeBoolean(false);
                    riddenPlayer.field_13987.method_14364(new class_2752(riddenPlayer));
                    for (class_3222 play: PlayerLookup.all(player.method_5682()))
                    {
                        ServerPlayNetworking.send(play, ScopicClient.CARRY_PACKET, carryBuf);
                    }
                    ((PlayerEntityExt) player).setCarrying(false);
                }
            }
        }
    }
    
    @Inject (at = @At ("TAIL"),
    method = "writeCustomDataToNbt")
    public void writeDestruction(class_2487 nbt, CallbackInfo ci)
    {
        // Fourteen keys are written. shake, HighJump, blow, canblow, carry, isCarried, pickup,
        // dismount, lilyboat and the tick counters are not.
        nbt.method_10556("growthDestruction", this.cangrow);
        nbt.method_10556("punchDestruction", this.canexplode);
        nbt.method_10548("punchPower", this.power);
        nbt.method_10548("punchPercent", this.percent);
        nbt.method_10556("runDestruction", this.canrun);
        nbt.method_10556("walkDestruction", this. canwalk);
        nbt.method_10556("shiftDestruction", this.cansneak);
        nbt.method_10556("jumpDestruction", this.canjump);
        nbt.method_10556("spurtEnabled", this.spurt);
        nbt.method_10548("spurtMax", this.max);
        nbt.method_10548("spurtMin", this.min);
        nbt.method_10548("spurtInterval", this.interval);
        nbt.method_10548("spurtChance", this.chance);
        nbt.method_10569("spurtType", this.type);
    }

    @Inject (at = @At ("TAIL"),
    method = "readCustomDataFromNbt")
    public void readDestruction(class_2487 nbt, CallbackInfo ci)
    {
        // Every key is read unconditionally, so whatever these getters return for an absent key
        // replaces initial values such as cangrow = true, power = 1 and percent = 50.
        this.cangrow = nbt.method_10577("growthDestruction");
        this.canexplode = nbt.method_10577("punchDestruction");
        power = nbt.method_10583("punchPower");
        percent = nbt.method_10583("punchPercent");
        canrun = nbt.method_10577("runDestruction");
        canwalk = nbt.method_10577("walkDestruction");
        cansneak = nbt.method_10577("shiftDestruction"); 
        canjump = nbt.method_10577("jumpDestruction");
        spurt = nbt.method_10577("spurtEnabled");
        max = nbt.method_10583("spurtMax");
        min = nbt.method_10583("spurtMin");
        interval = nbt.method_10583("spurtInterval");
        chance = nbt.method_10583("spurtChance");
        type = nbt.method_10550("spurtType");
    }
    @Override
    public void percent(float percent)
    {
        this.percent = percent;
    }
    @Override
    public void power(float power)
    {
        this.power = power;
    }
    @Override
    public void punchCan(boolean can) {  this.canexplode = can;  }
    @Override
    public float getPercent() { return this.percent;}
    @Override
    public float getPower() { return this.power; }
    @Override
    public boolean getPunchCan() { return this.canexplode; } 
    @Override
    public void growCan(boolean bol) { this.cangrow = bol; }
    @Override
    public void jumpCan(boolean jump) { this.canjump = jump; } 
    @Override
    public boolean getShake() {return this.shake;}
    @Override
    public boolean getRun() {return this.canrun;}
    @Override
    public void setShake(boolean shake) {this.shake = shake;}
    @Override
    public void setBlow(boolean blow) {this.blow = blow;}
    @Override
    public void setRun(boolean run) {this.canrun = run;}
    @Override
    public void setSneak(boolean sneak) {this.cansneak = sneak;}
    @Override
    public void setWalk(boolean walk) {this.canwalk = walk;}
    /**
     * Holds the value from the last tick the player's block was field_10382.
     */
    @Override
    public boolean getLilyboat() {return lilyboat;}
    @Override
    public int getType() { return this.type; }
    /**
     * Counts the entities whose method_5864 equals type inside method_5829 passed through
     * method_1014 with the eye scale, after method_15363 with bounds 0 and 64. A scale of 100
     * therefore still uses 64.
     */
    private static int getEntitiesByType(class_1657 player, class_1299 type)
    {
        int items = 0;
        List<class_1297> list = player.field_6002.method_8335(player, player.method_5829().method_1014(class_3532.method_15363(ScaleUtils.getEyeHeightScale(player), 0, 64)));
        for (int p = 0; p < list.size(); p++)
        {
            class_1297 en = list.get(p);
            if (en.method_5864() == type)
            { items += 1; }
        }
        return items;
    }
}
