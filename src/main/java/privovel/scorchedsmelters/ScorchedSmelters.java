package privovel.scorchedsmelters;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import privovel.scorchedsmelters.network.HeatSyncPayload;

/**
 * Scorched Smelters entry point.
 *
 * Adds a configurable overheating mechanic to vanilla furnaces, smokers and
 * blast furnaces: heat rises while cooking and cools down when idle. Full heat
 * is 100%, the explosion chance curve starts past that, and the maximum
 * temperature is 120% by default.
 */
public class ScorchedSmelters implements ModInitializer {
	public static final String MOD_ID = "scorched-smelters";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Loading first means later ModConfig.get() calls find the instance instead of reading the
		// file.
		ModConfig.init();
		ModComponents.init();

		// Registered in the common initializer so the server can encode the payload and the client
		// decode it.
		PayloadTypeRegistry.clientboundPlay().register(HeatSyncPayload.TYPE, HeatSyncPayload.CODEC);

		LOGGER.info("Scorched Smelters loaded: furnaces, smokers and blast furnaces now overheat!");
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
