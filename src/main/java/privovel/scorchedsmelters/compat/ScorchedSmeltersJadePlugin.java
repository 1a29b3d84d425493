/*
 * Adds a furnace heat readout to the Jade block overlay. On the server side, HeatDataProvider
 * copies each furnace's heat ticks into the tag Jade sends to clients, under HEAT_TICKS_KEY. On
 * the client side, registerClient creates the tooltip provider by reflection, so this class never
 * refers to client-only code directly. Both halves are tied together by the same SMELTER_HEAT uid
 * and the same tag key.
 */
package privovel.scorchedsmelters.compat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;

import privovel.scorchedsmelters.ScorchedHeatHolder;
import privovel.scorchedsmelters.ScorchedSmelters;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin("scorched-smelters")
public class ScorchedSmeltersJadePlugin implements IWailaPlugin {
	/**
	 * Shared uid for the server data provider and the client tooltip provider.
	 */
	public static final Identifier SMELTER_HEAT = ScorchedSmelters.id("smelter_heat");
	/**
	 * Tag key written here on the server and read by the client tooltip provider, which falls back
	 * to 0 when it is absent.
	 */
	public static final String HEAT_TICKS_KEY = "scorchedsmelters:heat_ticks";
	private static final String CLIENT_PROVIDER_CLASS = "privovel.scorchedsmelters.client.compat.SmelterHeatComponentProvider";

	@Override
	public void register(IWailaCommonRegistration registration) {
		// Data is gathered for every furnace-type block entity; the client component below is
		// keyed by the block class instead.
		registration.registerBlockDataProvider(new HeatDataProvider(), AbstractFurnaceBlockEntity.class);
	}

	@Override
	public void registerClient(IWailaClientRegistration registration) {
		try {
			// Loaded by name so the client-only provider class is never referenced directly.
			Class<?> clientProviderClass = Class.forName(CLIENT_PROVIDER_CLASS);
			@SuppressWarnings("unchecked")
			IComponentProvider<BlockAccessor> clientProvider = (IComponentProvider<BlockAccessor>) clientProviderClass.getDeclaredConstructor().newInstance();
			registration.registerBlockComponent(clientProvider, AbstractFurnaceBlock.class);
		} catch (ReflectiveOperationException exception) {
			// A missing or unconstructible client provider fails loudly instead of leaving the
			// overlay silently without heat.
			throw new IllegalStateException("Failed to load the Scorched Smelters Jade client provider", exception);
		}
	}

	private static class HeatDataProvider implements IServerDataProvider<BlockAccessor> {
		@Override
		public Identifier getUid() {
			return SMELTER_HEAT;
		}

		@Override
		public void appendServerData(CompoundTag data, BlockAccessor accessor) {
			BlockEntity blockEntity = accessor.getBlockEntity();
			// Block entities without the heat mixin add no key, so the client shows zero heat for
			// them.
			if (blockEntity instanceof ScorchedHeatHolder heatHolder) {
				data.putInt(HEAT_TICKS_KEY, heatHolder.scorchedsmelters$getHeatTicks());
			}
		}
	}
}
