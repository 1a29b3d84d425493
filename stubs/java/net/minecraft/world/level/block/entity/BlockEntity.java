// Stand-in for Minecraft's BlockEntity: type, position, state, level, and the components its item carries.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos worldPosition;
	private BlockState blockState;
	private Level level;

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = blockState;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState blockState) {
		this.blockState = blockState;
	}

	public Level getLevel() {
		return level;
	}

	public boolean hasLevel() {
		return level != null;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * Does nothing here; the game marks the chunk for saving and updates comparators.
	 */
	public void setChanged() {
	}

	protected void collectImplicitComponents(DataComponentMap.Builder components) {
	}

	protected void applyImplicitComponents(DataComponentGetter components) {
	}

	// Picking the block fills its item from these; placing the item hands them back.
	public final DataComponentMap collectComponents() {
		// Only implicit components are gathered here; the game also adds components stored on the
		// block entity.
		DataComponentMap.Builder components = DataComponentMap.builder();
		collectImplicitComponents(components);
		return components.build();
	}

	public final void applyComponents(DataComponentMap components) {
		applyImplicitComponents(components);
	}
}
