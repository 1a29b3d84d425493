/*
 * Hurts living entities that stand on or move inside a furnace-type block that has heat, on the
 * server only. stepOn and entityInside both route to one helper. That helper reads the block
 * entity's server-side temperature: full heat deals lava damage of 4, and any lower positive heat
 * deals hot-floor damage of 1.
 */
package privovel.scorchedsmelters.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

import privovel.scorchedsmelters.ScorchedHeatHolder;

/** Burns living entities that touch a hot furnace. */
@Mixin(AbstractFurnaceBlock.class)
public abstract class AbstractFurnaceBlockMixin {
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
		scorchedsmelters$burnOnContact(level, pos, entity);
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier, boolean precise) {
		scorchedsmelters$burnOnContact(level, pos, entity);
	}

	private void scorchedsmelters$burnOnContact(Level level, BlockPos pos, Entity entity) {
		// Client-side calls, non-living entities and entities stepping carefully take no damage.
		if (level.isClientSide() || !(entity instanceof LivingEntity) || entity.isSteppingCarefully()) {
			return;
		}
		// Blocks whose entity lacks the heat mixin, or that have no block entity, are ignored.
		if (level.getBlockEntity(pos) instanceof ScorchedHeatHolder heatHolder) {
			float temperature = heatHolder.scorchedsmelters$getServerTemperature();
			if (temperature > 0.0F) {
				// At full heat the furnace burns like lava.
				if (temperature >= 1.0F) {
					entity.hurt(level.damageSources().lava(), 4.0F);
				} else {
					entity.hurt(level.damageSources().hotFloor(), 1.0F);
				}
			}
		}
	}
}
