/*
 * Checks how ModConfig treats a hand-written file: which values it keeps or corrects, that it
 * never rewrites the file, and that a non-object root falls back to defaults.
 */
package privovel.scorchedsmelters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigFileTest {
	@Test
	void readsAWrittenFileAsTheCommentsSayAndNeverRewritesIt() throws Exception {
		// Expected: the string heatPerTick and the null smoker fall back to defaults (1 and 100),
		// and the unknown key is ignored; the end percent 106, below the start 110, comes out as
		// 110; furnace itemsToFullHeat 3 comes out as 6.
		String file = "{\"heatPerTick\": \"5\", \"naturalCoolingPerTick\": 7, \"smoker\": null, \"unknown\": 3,"
				+ " \"explosionChanceStartPercent\": 110, \"explosionChanceEndPercent\": 106,"
				+ " \"furnace\": {\"startRedItems\": 5, \"itemsToFullHeat\": 3}}";
		TestGame.start(file);
		ModConfig config = ModConfig.get();
		assertEquals(1, config.heatPerTick);
		assertEquals(7, config.naturalCoolingPerTick);
		assertEquals(50, config.coolantCoolingPerTick);
		assertEquals(110, config.explosionChanceEndPercent);
		assertEquals(100, config.smoker.itemsToFullHeat);
		assertEquals(6, config.furnace.itemsToFullHeat);
		assertEquals(200, config.furnace.cookTicksPerItem);
		assertEquals(file, Files.readString(TestGame.CONFIG_FILE));

		// A root that is not an object leaves every default.
		Files.writeString(TestGame.CONFIG_FILE, "[7]");
		// ModConfig.get returns a cached static instance, and clearing it lets init read the file
		// again.
		Field instance = ModConfig.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		assertEquals(5, ModConfig.init().naturalCoolingPerTick);
	}
}
