/*
 * Initializes the mod: registers items, status effects, brewing recipes, armor and four command
 * sets, then installs five play-packet receivers. Each receiver reads its payload in the handler
 * and defers world changes to server.execute, so they run on the server thread. The stance
 * receiver rebroadcasts carrying state to every player, whose client reads it in ScopicClient.
 * Static fields build the effects, register four potion families when the class loads and define
 * the packet identifiers.
 */
package net.rallano.scopic;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.rallano.scopic.commands.AdminRpCommand;
import net.rallano.scopic.commands.RpCommand;
import net.rallano.scopic.commands.RpEvent;
import net.rallano.scopic.commands.ServerCommand;
import net.rallano.scopic.damageSource.AlmightyDamage;
import net.rallano.scopic.damageSource.FlowerDamage;
import net.rallano.scopic.damageSource.Smashing;
import net.rallano.scopic.damageSource.Squishing;
import net.rallano.scopic.items.RegisterArmor;
import net.rallano.scopic.items.RegisterItems;
import net.rallano.scopic.statuseffects.BigStatusEffect;
import net.rallano.scopic.statuseffects.BrewRecipes;
import net.rallano.scopic.statuseffects.GrowStatusEffect;
import net.rallano.scopic.statuseffects.RegisterEffects;
import net.rallano.scopic.statuseffects.ShrinkStatusEffect;
import net.rallano.scopic.statuseffects.SmallStatusEffect;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import virtuoel.pehkui.api.ScaleTypes;

public class Scopic implements ModInitializer {


	public static final String MOD_ID = "scopic";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * The command registrars are only attached to CommandRegistrationCallback here; they run each
	 * time that event fires, not during this method.
	 */
	public void onInitialize() {


		RegisterItems.registerItems();
		RegisterEffects.registerEffects();
		BrewRecipes.registerBrews();
		RegisterArmor.register();

		CommandRegistrationCallback.EVENT.register(RpCommand::register);
		CommandRegistrationCallback.EVENT.register(ServerCommand::register);
		CommandRegistrationCallback.EVENT.register(RpEvent::register);
		CommandRegistrationCallback.EVENT.register(AdminRpCommand::register);



		ServerPlayNetworking.registerGlobalReceiver(RIDE_PACKET, (server, player, handler, buf, responseSender) -> {
			// The hit result is read before server.execute because the scheduled task runs later
			// on the server thread.
			class_3965 blockhit = buf.method_17814();
			buf.method_10811();
			server.execute(()->{
				// The block must lie within the player's reach, 8 blocks times its reach scale.
				double reach = 8 * ScaleTypes.REACH.getScaleData(player).getScale();
				// The distance to the block centre (+0.5 per axis) is compared with reach squared;
				// with a reach scale of 0.5, reach is 4 and the limit 16, so a centre 5 blocks
				// away (25) is refused.
				if (player.method_5782() && player.method_5649(blockhit.method_17777().method_10263() + 0.5, blockhit.method_17777().method_10264() + 0.5, blockhit.method_17777().method_10260() + 0.5) < reach * reach) {
					class_1297 passenger = player.method_31483();
					// The assert fires only when assertions are enabled; in normal runs the if
					// below is what skips a null passenger.
					assert passenger != null;
					if (passenger != null) {
						// A player passenger is looked up again by UUID through method_18470 and
						// acted on as that instance; other entities are acted on directly. Both
						// call method_5848, then method_5814 at the block's x and z centre with y
						// from method_10084().
						if (passenger.method_31747()) {
							class_1657 passengerPlayer = (class_1657) passenger;

							UUID uuid = passengerPlayer.method_5667();
							class_1657 newplayer = player.field_6002.method_18470(uuid);
							assert newplayer != null;
							newplayer.method_5848();
							newplayer.method_5814(blockhit.method_17777().method_10263() + 0.5, blockhit.method_17777().method_10084().method_10264(), blockhit.method_17777().method_10260() + 0.5);
						} else {
							passenger.method_5848();
							passenger.method_5814(blockhit.method_17777().method_10263() + 0.5, blockhit.method_17777().method_10084().method_10264(), blockhit.method_17777().method_10260() + 0.5);

						}
					}
				}
			});
		});
		ServerPlayNetworking.registerGlobalReceiver(THROW_PACKET, (server, player, handler, buf, responseSender) -> {
			server.execute(()->{
				if (player.method_5782()) {
					class_1297 passenger = player.method_31483();
					assert passenger != null;
					if (passenger != null) {
						if (passenger.method_31747()) {
							class_1657 passengerPlayer = (class_1657) passenger;

							UUID uuid = passengerPlayer.method_5667();
							class_1657 newplayer = player.field_6002.method_18470(uuid);
							assert newplayer != null;
							newplayer.method_5848();
							// The method_5720 vector is multiplied by thrower scale over passenger
							// scale, so a thrower at 2 and a passenger at 0.5 give a factor of 4;
							// equal scales leave it unchanged.
							newplayer.method_18799(player.method_5720().method_1021(ScaleTypes.BASE.getScaleData(player).getScale()/ScaleTypes.BASE.getScaleData(passenger).getScale()));
						} else {
							passenger.method_5848();
							passenger.method_18799(player.method_5720().method_1021(ScaleTypes.BASE.getScaleData(player).getScale()/ScaleTypes.BASE.getScaleData(passenger).getScale()));

						}
					}
				}
			});
		});
		ServerPlayNetworking.registerGlobalReceiver(RESCALE_PACKET, (server, player, handler, buf, responseSender) -> {
			float scale = buf.readFloat();
			// NaN, infinities, zero and negatives are dropped with no reply, so 0 or -1 changes
			// nothing while 2.0 becomes the BASE target scale.
			if (!Float.isFinite(scale) || scale <= 0.0F) {
				return;
			}
			server.execute(() -> {
				ScaleTypes.BASE.getScaleData(player).setTargetScale(scale);
			});
		});
		//Registers the receiver for the stance packet sent by the carry toggle keybind
		ServerPlayNetworking.registerGlobalReceiver(STANCE_PACKET, (server, player, handler, buf, responseSender) -> {
			// method_5715 is sampled when the packet arrives and captured, so the broadcast uses
			// that value even if it changes before the task runs.
			boolean sneaking = player.method_5715();
			server.execute(() -> {
				if (player.method_5782()&&!player.field_6002.field_9236) {
					// The UUID-then-boolean order must match the CARRY_PACKET receiver in
					// ScopicClient, which reads them in that order; that id is built in the pehkui
					// namespace as gui.
					class_2540 carryBuf = PacketByteBufs.create();
					carryBuf.method_10797(player.method_5667());
					carryBuf.writeBoolean(sneaking);


					// Broadcast to all players on the server
					for (class_3222 play : PlayerLookup.all(player.method_5682())) {
						ServerPlayNetworking.send(play, ScopicClient.CARRY_PACKET, carryBuf);
					}
					((PlayerEntityExt) player).setCarrying(sneaking);
				}
			});
		});
		// Each packet sets the blow flag to true; this receiver never sets it false.
		ServerPlayNetworking.registerGlobalReceiver(KEYBIND_PACKET,(server, player, handler, buf, responseSender) -> {
			server.execute(()->{
				((PlayerEntityExt)player).setBlow(true);

			});
		});
	}
	public static class_2960 id(String path) {
		return new class_2960(MOD_ID, path);
	}
	/**
	 * Extra segments are joined with slashes, giving scopic:straw_pillars/straw/oak for the second
	 * example; a one-argument call resolves to the non-varargs overload above.
	 */
	public static class_2960 id(String path, String... paths) { // method, examples: id("own_id"), id("straw_pillars", "straw", "oak")
		if (paths.length != 0) {
			path += "/" + String.join("/", paths);
		}
		return new class_2960(MOD_ID, path);
	}
	/**
	 * Each of the four factories below returns a new instance on every call, tagged with a fixed
	 * name string.
	 */
	public static class_1282 Almighty(){
		return new AlmightyDamage("almighty");
	}
	public static class_1282 SMASHING(class_1297 attacker){
		return new Smashing("smashing", attacker);
	}
	public static class_1282 SQUISHING(class_1297 attacker){
		return new Squishing("squishing", attacker);
	}
	public static class_1282 FLOWERDAMAGE(){
		return new FlowerDamage("flowerdamage");
	}

	//all these new effects and potions:
	public static final class_1291 GROW = new GrowStatusEffect();
	/**
	 * These effects must be assigned before the static block below reads them, since static
	 * initializers run in textual order.
	 */
	public static final class_1291 BIG = new BigStatusEffect();
	public static final class_1291 SMALL = new SmallStatusEffect();
	public static final class_1291 SHRINK = new ShrinkStatusEffect();

	private static class_1842 register(String name, class_1842 potion) {
		return class_2378.method_10226(class_2378.field_11143, name, potion);
	}

	/**
	 * All four lists are filled in the static block, and index i holds the potion whose name ends
	 * in i+1.
	 */
	public static final List<class_1842> GROWPOT = new ArrayList<class_1842>();
	public static final List<class_1842> SHRINKPOT;
	public static final List<class_1842> BIGPOT;
	public static final List<class_1842> SMOLPOT;

	static {
		for (int amplifier = 1; amplifier <= 2; amplifier++) {
			// The second argument is 20*60*8 = 9600 and the third is amplifier-1, so growth_1 gets
			// 0 and growth_2 gets 1.
			GROWPOT.add(register("growth_" + amplifier, new class_1842(new class_1293(GROW, 20 * 60 * 8 , amplifier - 1))));
		}
		BIGPOT = new ArrayList<class_1842>();
		for (int amplifier = 1; amplifier <= 5; amplifier++) {
			// Big and smol potions pass 1 as the second argument and have five levels, from 0 for
			// big_1 up to 4 for big_5.
			BIGPOT.add(register("big_" + amplifier, new class_1842(new class_1293(BIG, 1 , amplifier - 1))));
		}
		SHRINKPOT = new ArrayList<class_1842>();
		for (int amplifier = 1; amplifier <= 2; amplifier++) {
			SHRINKPOT.add(register("shrink_" + amplifier, new class_1842(new class_1293(SHRINK, 20 * 60 * 8 , amplifier - 1))));
		}
		SMOLPOT = new ArrayList<class_1842>();
		for (int amplifier = 1; amplifier <= 5; amplifier++) {
			SMOLPOT.add(register("smol_" + amplifier, new class_1842(new class_1293(SMALL, 1 , amplifier - 1))));
		}
	}

	/**
	 * These resolve to scopic:scale, scopic:stance, scopic:ride, scopic:throw and scopic:keybind;
	 * a sender must use the same ids for the receivers above to fire.
	 */
	public static final class_2960 RESCALE_PACKET = id("scale");//name of the packet I want.
	public static final class_2960 STANCE_PACKET = id("stance");//name of the packet I want.
	public static final class_2960 RIDE_PACKET = id("ride");//name of the packet I want.
	public static final class_2960 THROW_PACKET = id("throw");
	public static final class_2960 KEYBIND_PACKET = id("keybind");


}
