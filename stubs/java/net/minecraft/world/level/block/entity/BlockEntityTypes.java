// Stand-in for Minecraft's BlockEntityTypes: the three smelter types.
package net.minecraft.world.level.block.entity;

/**
 * Unregistered and listing no valid blocks, unlike the game's types.
 */
public class BlockEntityTypes {
	public static final BlockEntityType<AbstractFurnaceBlockEntity> FURNACE = new BlockEntityType<>();
	public static final BlockEntityType<AbstractFurnaceBlockEntity> SMOKER = new BlockEntityType<>();
	public static final BlockEntityType<AbstractFurnaceBlockEntity> BLAST_FURNACE = new BlockEntityType<>();
}
