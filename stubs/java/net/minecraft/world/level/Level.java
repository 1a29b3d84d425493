// Stand-in for Minecraft's Level: the blocks, block entities and game time of one world.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final DamageSources damageSources = new DamageSources();
	private final boolean clientSide;
	protected long gameTime;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public long getGameTime() {
		return gameTime;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public List<BlockEntity> blockEntities() {
		return List.copyOf(blockEntities.values());
	}

	// The same block keeps its block entity; another block replaces or removes it.
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		// No neighbour updates or block place and remove callbacks run here, unlike the game.
		BlockState old = blocks.put(pos, state);
		BlockEntity blockEntity = blockEntities.get(pos);
		if (blockEntity != null && old.getBlock() == state.getBlock()) {
			blockEntity.setBlockState(state);
			return true;
		}
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			blockEntity = entityBlock.newBlockEntity(pos, state);
			blockEntity.setLevel(this);
			blockEntities.put(pos, blockEntity);
		}
		// Always true here, even when the state is unchanged; the game returns false then.
		return true;
	}

	public enum ExplosionInteraction {
		TNT
	}
}
