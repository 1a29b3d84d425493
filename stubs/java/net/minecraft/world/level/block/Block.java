// Stand-in for Minecraft's Block: a block type with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Built with no properties such as strength or sound, unlike the game's blocks.
 */
public class Block extends BlockBehaviour {
	private BlockState defaultBlockState = new BlockState(this, Map.of());

	public final BlockState defaultBlockState() {
		return defaultBlockState;
	}

	protected final void registerDefaultState(BlockState state) {
		defaultBlockState = state;
	}

	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
	}
}
