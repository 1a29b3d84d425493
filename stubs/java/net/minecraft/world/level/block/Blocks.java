// Stand-in for Minecraft's Blocks: the blocks the jobs place.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntityTypes;

public class Blocks {
	public static final Block AIR = new Block();
	/**
	 * Plain blocks here, with none of the game's liquid or ice behaviour.
	 */
	public static final Block WATER = new Block();
	public static final Block ICE = new Block();
	public static final Block FURNACE = new AbstractFurnaceBlock(BlockEntityTypes.FURNACE) {
	};
	public static final Block SMOKER = new AbstractFurnaceBlock(BlockEntityTypes.SMOKER) {
	};
	public static final Block BLAST_FURNACE = new AbstractFurnaceBlock(BlockEntityTypes.BLAST_FURNACE) {
	};
}
