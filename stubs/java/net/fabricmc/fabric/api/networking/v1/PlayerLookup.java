// Stand-in for Fabric API's PlayerLookup: every player of the level tracks its block entities.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class PlayerLookup {
	public static Collection<ServerPlayer> tracking(BlockEntity blockEntity) {
		return blockEntity.getLevel() instanceof ServerLevel level ? level.players() : List.of();
	}
}
