// Stand-in for Jade's registrations and overlay: providers by class, and the lines shown for a looked-at block.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;

public final class WailaRegistration implements IWailaCommonRegistration, IWailaClientRegistration {
	public static final WailaRegistration INSTANCE = new WailaRegistration();
	public final Map<IServerDataProvider<BlockAccessor>, Class<? extends BlockEntity>> dataProviders = new LinkedHashMap<>();
	public final Map<IComponentProvider<BlockAccessor>, Class<? extends Block>> componentProviders = new LinkedHashMap<>();

	private record Target(BlockEntity getBlockEntity, CompoundTag getServerData) implements BlockAccessor {
	}

	@Override
	public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> dataProvider, Class<? extends BlockEntity> blockEntityClass) {
		dataProviders.put(dataProvider, blockEntityClass);
	}

	@Override
	public void registerBlockComponent(IComponentProvider<BlockAccessor> provider, Class<? extends Block> blockClass) {
		componentProviders.put(provider, blockClass);
	}

	// Server data comes from the server's block entity; the tooltip is built on the client's.
	public List<String> lookAt(ServerLevel server, ClientLevel client, BlockPos pos) {
		// The client gets the very CompoundTag the server providers filled, unlike Jade, which
		// sends server data to the client over the network.
		Target target = new Target(server.getBlockEntity(pos), new CompoundTag());
		dataProviders.forEach((provider, type) -> {
			if (type.isInstance(target.getBlockEntity())) {
				provider.appendServerData(target.getServerData(), target);
			}
		});
		List<String> lines = new ArrayList<>();
		componentProviders.forEach((provider, type) -> {
			if (type.isInstance(client.getBlockState(pos).getBlock())) {
				// The config argument is null here, whereas Jade passes its plugin config.
				provider.appendTooltip(component -> lines.add(component.getString()), new Target(client.getBlockEntity(pos), target.getServerData()), null);
			}
		});
		return lines;
	}
}
