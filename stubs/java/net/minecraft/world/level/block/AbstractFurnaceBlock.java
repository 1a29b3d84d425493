// Stand-in for Minecraft's AbstractFurnaceBlock: furnace, smoker and blast furnace blocks, with the LIT property.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class AbstractFurnaceBlock extends Block implements EntityBlock {
	public static final BooleanProperty LIT = new BooleanProperty();
	private final BlockEntityType<AbstractFurnaceBlockEntity> blockEntityType;

	protected AbstractFurnaceBlock(BlockEntityType<AbstractFurnaceBlockEntity> blockEntityType) {
		this.blockEntityType = blockEntityType;
		registerDefaultState(defaultBlockState().setValue(LIT, false));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// One anonymous class serves all three smelters here; the game makes a distinct block
		// entity class for each.
		return new AbstractFurnaceBlockEntity(blockEntityType, pos, state) {
		};
	}
}
