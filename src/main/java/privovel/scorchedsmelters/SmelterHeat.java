package privovel.scorchedsmelters;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

import privovel.scorchedsmelters.network.HeatSyncPayload;

/** What a smelter's heat does around it: coolant, ice melting and the sync to clients. */
public final class SmelterHeat {
	private SmelterHeat() {
	}

	/** True when any of the six neighbouring blocks is water. */
	public static boolean isTouchingCoolant(Level level, BlockPos pos) {
		for (Direction direction : Direction.values()) {
			if (level.getBlockState(pos.relative(direction)).is(Blocks.WATER)) {
				return true;
			}
		}
		return false;
	}

	/** Each of the six neighbours that is ice becomes water. */
	public static void meltAdjacentIce(Level level, BlockPos pos) {
		for (Direction direction : Direction.values()) {
			BlockPos neighbor = pos.relative(direction);
			if (level.getBlockState(neighbor).is(Blocks.ICE)) {
				level.setBlockAndUpdate(neighbor, Blocks.WATER.defaultBlockState());
			}
		}
	}

	/** Sends the heat to every player tracking the smelter. */
	public static void sendHeatSync(BlockEntity blockEntity, int heatTicks) {
		HeatSyncPayload payload = new HeatSyncPayload(blockEntity.getBlockPos(), heatTicks);
		for (ServerPlayer player : PlayerLookup.tracking(blockEntity)) {
			ServerPlayNetworking.send(player, payload);
		}
	}
}
