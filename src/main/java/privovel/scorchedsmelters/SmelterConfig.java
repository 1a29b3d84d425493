package privovel.scorchedsmelters;

import net.minecraft.util.Mth;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Per-block overheat tuning. All three block types share the same heat→temperature
 * mapping (0..maxTemperature); only the tick thresholds and explosion power differ.
 */
public record SmelterConfig(int startRedTicks, int fullTicks, float explosionPower) {

	/** Returns the configured tuning for a given block entity type. */
	public static SmelterConfig forType(BlockEntityType<?> type) {
		return ModConfig.get().configFor(type);
	}

	/** Maps raw heat ticks to a 0.0..maxTemperature temperature. */
	public float temperatureFor(int heatTicks) {
		// Heat up to and including the threshold gives temperature 0.
		if (heatTicks <= startRedTicks) {
			return 0F;
		}
		// sanitize guarantees a positive divisor. With furnace defaults, heat 20200 gives (20200 -
		// 400) / 39600 = 0.5.
		return Mth.clamp((float) (heatTicks - startRedTicks)
				/ (fullTicks - startRedTicks), 0F, ModConfig.get().maxTemperature());
	}

	public int maxHeatTicks() {
		// The heat at maximum temperature: furnace defaults give 400 + round(39600 × 1.2) = 47920.
		return startRedTicks + Math.round((fullTicks - startRedTicks) * ModConfig.get().maxTemperature());
	}

	/**
	 * Returns the probability (0..1) of an explosion for the given temperature.
	 * Curve: 0 below explosionChanceStart, linear ramp from the minimum chance at
	 * explosionChanceStart to the maximum chance at explosionChanceEnd, the maximum
	 * chance from there on, and 1.0 at maximum temperature.
	 */
	public static float explosionChanceFor(float temperature) {
		ModConfig config = ModConfig.get();
		if (temperature >= config.maxTemperature()) {
			return 1F;
		}

		float start = config.explosionChanceStart();
		if (temperature < start) {
			return 0F;
		}

		float end = config.explosionChanceEnd();
		// After sanitize, end <= start means the two are equal, so the ramp is skipped and the
		// maximum chance applies at once.
		if (temperature >= end || end <= start) {
			return config.maxExplosionChance();
		}

		float frac = (temperature - start) / (end - start);
		return Mth.clamp(config.minExplosionChance()
				+ frac * (config.maxExplosionChance() - config.minExplosionChance()), 0F, 1F);
	}
}
