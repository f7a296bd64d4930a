/*
 * Declares the mod's settings as one JSON config file whose client, common and server groups all
 * register their keys on a single shared JsonConfigBuilder. Each setting is held as a Supplier, so
 * callers such as the serversize command read the value on every get() rather than caching it. The
 * groups are built in static field order, CLIENT then COMMON then SERVER, and each relies on
 * BUILDER already being assigned.
 */
package net.rallano.scopic.config;

import java.util.List;
import java.util.function.Supplier;

import net.rallano.scopic.Scopic;

import org.jetbrains.annotations.ApiStatus;

import virtuoel.kanos_config.api.JsonConfigBuilder;

public class ScopicConfig
{
	/**
	 * BUILDER must stay above the three group fields because static initialisers run top to
	 * bottom; moved below them, it would still be null when the group constructors call it.
	 */
	@ApiStatus.Internal
	public static final JsonConfigBuilder BUILDER = new JsonConfigBuilder(Scopic.MOD_ID, "config.json");

	public static final Client CLIENT = new Client(BUILDER);
	public static final Common COMMON = new Common(BUILDER);
	public static final Server SERVER = new Server(BUILDER);

	/**
	 * Client-side keys; the defaults are 0.0 for the camera depth and false for shaking.
	 */
	public static final class Client
	{
		public final Supplier<Double> minimumCameraDepth;
		public final Supplier<Boolean> enableShaking;

		/**
		 * Private constructors mean only ScopicConfig's static fields create the groups, so each
		 * key is registered on the builder once.
		 */
		private Client(JsonConfigBuilder builder)
		{
			this.minimumCameraDepth = builder.doubleConfig("minimumCameraDepth", 0.0);
			this.enableShaking = builder.booleanConfig("enableShaking", false);
		}
	}

	/**
	 * Keys shared by both sides; destruction is on by default, and the growth destruction cap
	 * defaults to 32.
	 */
	public static final class Common
	{
		public final Supplier<Boolean> enableDestruction;
		public final Supplier<Float> growthDestructionMaxScale;

		private Common(JsonConfigBuilder builder)
		{
			this.enableDestruction = builder.booleanConfig("enableDestruction", true);
			this.growthDestructionMaxScale = builder.floatConfig("growthDestructionMaxScale", 32F);
		}
	}

	/**
	 * Server-side limits and toggles; every destruction toggle defaults to true and all three
	 * permission levels default to 0.
	 */
	public static final class Server
	{
		public final Supplier<Integer> rpCommandPermissionLevel;
		public final Supplier<Integer> ServerSizeCommandPermissionLevel;
		public final Supplier<Integer> RpEventsCommandPermissionLevel;
		public final Supplier<Float> maxExplosionSize;
		public final Supplier<Boolean> allowGrowthDestruction;
		public final Supplier<Boolean> allowStompDestruction;
		public final Supplier<Boolean> allowRunDestruction;
		public final Supplier<Boolean> allowWalkDestruction;
		public final Supplier<Boolean> allowShiftDestruction;
		public final Supplier<Boolean> allowPunchDestruction;
		public final Supplier<List<String>> playerMaxScaleException;
		public final Supplier<Float> maxScale;
		public final Supplier<Float> minScale;
		public final Supplier<Float> maxGrowthDestructionScaleServer;
		public final Supplier<Float> maximumHitboxSize;
		public final Supplier<Float> maxScaledExplosionSize;
		public final Supplier<Float> maxFlyingBlockSpawnChance;
		public final Supplier<Boolean> scaledFlyingBlockSpawnChance;
		public final Supplier<Boolean> balancedMotionAndReach;
		public final Supplier<Boolean> limitArmor;

		private Server(JsonConfigBuilder builder)
		{
			// Key strings are what appear in the JSON file, so renaming a field leaves the stored
			// key unchanged, but editing a string orphans values already saved under the old key.
			this.rpCommandPermissionLevel = builder.intConfig("rpCommandPermissionLevel", 0);
			// This key keeps its leading capital, unlike rpCommandPermissionLevel; JSON keys are
			// case-sensitive, so the file must use exactly this spelling. The serversize command
			// reads this value for its permission check.
			this.ServerSizeCommandPermissionLevel = builder.intConfig("ServerSizeCommandPermissionLevel", 0);
			this.RpEventsCommandPermissionLevel = builder.intConfig("RpEventsCommandPermissionLevel", 0);
			this.maxExplosionSize = builder.floatConfig("maxExplosionSize", 16.0F);
			this.allowGrowthDestruction = builder.booleanConfig("allowGrowthDestruction", true);
			this.allowStompDestruction = builder.booleanConfig("allowStompDestruction", true);
			this.allowRunDestruction = builder.booleanConfig("allowRunDestruction", true);
			this.allowWalkDestruction = builder.booleanConfig("allowWalkDestruction", true);
			this.allowShiftDestruction = builder.booleanConfig("allowShiftDestruction", true);
			this.allowPunchDestruction = builder.booleanConfig("allowPunchDestruction", true);
			// The only list-valued setting, and the only call here that passes no default
			// argument.
			this.playerMaxScaleException = builder.stringListConfig("playerMaxScaleException");
			// The long value 2^32 - 1 = 4294967295 cannot be held exactly in a float's 24-bit
			// mantissa, so the default rounds to 4294967296.0.
			this.maxScale = builder.floatConfig("maxScale", (float)(((long)1 << 32) - 1));
			// A default of 0.0 puts no lower limit above zero.
			this.minScale = builder.floatConfig("minScale", 0.0F);
			this.maxGrowthDestructionScaleServer = builder.floatConfig("maxGrowthDestructionScaleServer", 16F);
			this.maximumHitboxSize = builder.floatConfig("maximumHitboxSize", 8F);
			this.maxScaledExplosionSize = builder.floatConfig("maxScaledExplosionSize", 8F);
			// Defaults to 100, the same scale as a percentage.
			this.maxFlyingBlockSpawnChance = builder.floatConfig("maxFlyingBlockSpawnChance", 100F);
			this.scaledFlyingBlockSpawnChance = builder.booleanConfig("scaledFlyingBlockSpawnChance", false);
			this.balancedMotionAndReach = builder.booleanConfig("balancedMotionAndReach", false);
			this.limitArmor = builder.booleanConfig("limitArmor", true);
		}
	}

	private ScopicConfig() {}
}
