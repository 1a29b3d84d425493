package privovel.scorchedsmelters.client.compat;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import privovel.scorchedsmelters.SmelterConfig;
import privovel.scorchedsmelters.compat.ScorchedSmeltersJadePlugin;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/** Client-only half of the Scorched Smelters Jade overlay. Kept out of {@link ScorchedSmeltersJadePlugin} so server classes never load Jade's client API. */
public class SmelterHeatComponentProvider implements IComponentProvider<BlockAccessor> {
	@Override
	public Identifier getUid() {
		return ScorchedSmeltersJadePlugin.SMELTER_HEAT;
	}

	@Override
	public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
		// The server only writes this key for heat holders, so a missing key reads as 0 heat and
		// shows as cold.
		int heatTicks = accessor.getServerData().getInt(ScorchedSmeltersJadePlugin.HEAT_TICKS_KEY).orElse(0);
		SmelterConfig smelter = SmelterConfig.forType(accessor.getBlockEntity().getType());
		// Shown as a rounded percentage: 0.996 becomes 99.6, which rounds to 100 and already
		// triggers the warning.
		int temperature = Math.round(smelter.temperatureFor(heatTicks) * 100.0F);
		tooltip.add(Component.translatable("jade.scorched-smelters.temperature", temperature));
		// Warn once the displayed temperature reaches 100%.
		if (temperature >= 100) {
			tooltip.add(Component.translatable("jade.scorched-smelters.overheating"));
		}
	}
}
