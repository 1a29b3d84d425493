// Stand-in for Minecraft's Entity: a position in a level and a sneaking flag.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
	private final Level level;
	/**
	 * Only the floored block position is kept; the game's entity keeps exact double coordinates.
	 */
	private BlockPos position = new BlockPos(0, 0, 0);
	private boolean shiftKeyDown;

	protected Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public BlockPos blockPosition() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		position = BlockPos.containing(x, y, z);
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isSteppingCarefully() {
		return shiftKeyDown;
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}
}
