/*
 * Adds a heat level to every furnace-type block entity and drives it each server tick. A lit
 * furnace heats up, minus any coolant cooling, and may explode once hot. An unlit furnace cools
 * toward zero, faster when coolant is touching it. The server pushes the value to clients after
 * loading, when the lit state changes, and periodically while lit. The client stores the synced
 * value with its game time. From that point it extrapolates the temperature for each rendered
 * frame using the same rates the server applies.
 */
package privovel.scorchedsmelters.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import privovel.scorchedsmelters.ModConfig;
import privovel.scorchedsmelters.ScorchedHeatHolder;
import privovel.scorchedsmelters.SmelterConfig;
import privovel.scorchedsmelters.SmelterHeat;

@Mixin(AbstractFurnaceBlockEntity.class)
public abstract class AbstractFurnaceBlockEntityMixin implements ScorchedHeatHolder {
	@Unique
	private int scorchedsmelters$heatTicks;
	@Unique
	private boolean scorchedsmelters$wasLit;
	@Unique
	private boolean scorchedsmelters$needsInitialSync;
	@Unique
	private long scorchedsmelters$syncTime;
	@Unique
	private long scorchedsmelters$coolantCheckTime = Long.MIN_VALUE;
	@Unique
	private boolean scorchedsmelters$touchingCoolant;

	/**
	 * Runs after the vanilla furnace tick, so it sees the LIT state that tick produced. For
	 * example, with a heatPerTick of 2 and a coolantCoolingPerTick of 1, a lit furnace touching
	 * coolant gains 1 per tick.
	 */
	@Inject(method = "serverTick", at = @At("TAIL"))
	private static void scorchedsmelters$onServerTick(ServerLevel level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity blockEntity, CallbackInfo ci) {
		ScorchedHeatHolder heatHolder = (ScorchedHeatHolder)blockEntity;
		ModConfig config = ModConfig.get();
		SmelterConfig smelter = SmelterConfig.forType(blockEntity.getType());
		boolean lit = state.getValue(AbstractFurnaceBlock.LIT);

		int heatTicks = heatHolder.scorchedsmelters$getHeatTicks();
		if (lit) {
			heatTicks += config.heatPerTick;
			// Coolant offsets part of the heating while lit.
			if (SmelterHeat.isTouchingCoolant(level, pos)) {
				heatTicks -= config.coolantCoolingPerTick;
			}
			// The clamp runs before the explosion roll, so the chance is based on a temperature no
			// higher than the maximum.
			heatTicks = Mth.clamp(heatTicks, 0, smelter.maxHeatTicks());
			float explosionChance = SmelterConfig.explosionChanceFor(smelter.temperatureFor(heatTicks));
			if (explosionChance > 0.0F && level.getRandom().nextFloat() < explosionChance) {
				level.explode(null, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, smelter.explosionPower(), true, Level.ExplosionInteraction.TNT);
				// After an explosion, the heat is not stored and the melt and sync steps are
				// skipped for this tick.
				return;
			}
		} else if (heatTicks > 0) {
			int coolingPerTick = SmelterHeat.isTouchingCoolant(level, pos) ? config.coolantCoolingPerTick : config.naturalCoolingPerTick;
			// Unlit cooling stops at 0. A furnace that is already cold skips this branch but still
			// reaches the sync check below.
			heatTicks = Math.max(0, heatTicks - coolingPerTick);
		}

		heatHolder.scorchedsmelters$setHeatTicks(heatTicks);
		// The block entity is marked changed on every tick, even when the heat stays the same, so
		// the value is saved.
		blockEntity.setChanged();
		if (heatTicks > 0) {
			SmelterHeat.meltAdjacentIce(level, pos);
		}

		// Sync after loading, when the lit state changes, and periodically while lit.
		AbstractFurnaceBlockEntityMixin self = (AbstractFurnaceBlockEntityMixin)(Object)blockEntity;
		boolean needsSync = self.scorchedsmelters$needsInitialSync
				|| self.scorchedsmelters$wasLit != lit
				|| lit && level.getGameTime() % config.syncIntervalTicks == 0L;
		if (needsSync) {
			self.scorchedsmelters$needsInitialSync = false;
			self.scorchedsmelters$wasLit = lit;
			// Both flags are updated before sending, so each trigger causes one sync and not a
			// repeat on every tick.
			SmelterHeat.sendHeatSync(blockEntity, heatTicks);
		}
	}

	@Override
	public void scorchedsmelters$markLoaded() {
		scorchedsmelters$needsInitialSync = true;
	}

	@Override
	public int scorchedsmelters$getHeatTicks() {
		return scorchedsmelters$heatTicks;
	}

	@Override
	public void scorchedsmelters$setHeatTicks(int heatTicks) {
		scorchedsmelters$heatTicks = heatTicks;
		AbstractFurnaceBlockEntity blockEntity = (AbstractFurnaceBlockEntity)(Object)this;
		if (blockEntity.hasLevel()) {
			// Remember when the value was set so the client can extrapolate from it.
			scorchedsmelters$syncTime = blockEntity.getLevel().getGameTime();
		}
	}

	@Override
	public float scorchedsmelters$getServerTemperature() {
		return SmelterConfig.forType(((AbstractFurnaceBlockEntity)(Object)this).getType()).temperatureFor(scorchedsmelters$heatTicks);
	}

	@Override
	public float scorchedsmelters$getClientTemperature(float partialTicks) {
		AbstractFurnaceBlockEntity blockEntity = (AbstractFurnaceBlockEntity)(Object)this;
		Level level = blockEntity.getLevel();
		if (level == null) {
			return 0.0F;
		}
		SmelterConfig smelter = SmelterConfig.forType(blockEntity.getType());
		boolean lit = blockEntity.getBlockState().getValue(AbstractFurnaceBlock.LIT);
		// Extrapolate from the last synced value using the current heating or cooling rate.
		long currentTime = level.getGameTime();
		// Without a recorded sync time, extrapolation starts from now, so the stored value is
		// shown unchanged.
		if (scorchedsmelters$syncTime == 0L) {
			scorchedsmelters$syncTime = currentTime;
		}
		// Check for coolant at most once per game tick.
		if (scorchedsmelters$coolantCheckTime != currentTime) {
			scorchedsmelters$touchingCoolant = SmelterHeat.isTouchingCoolant(level, blockEntity.getBlockPos());
			scorchedsmelters$coolantCheckTime = currentTime;
		}
		float elapsedTicks = currentTime - scorchedsmelters$syncTime + partialTicks;
		ModConfig config = ModConfig.get();
		float changePerTick;
		if (lit) {
			changePerTick = config.heatPerTick - (scorchedsmelters$touchingCoolant ? config.coolantCoolingPerTick : 0);
		} else {
			// These rates mirror the server tick branches, so the estimate matches what the server
			// computes until the next sync corrects it.
			changePerTick = -(scorchedsmelters$touchingCoolant ? config.coolantCoolingPerTick : config.naturalCoolingPerTick);
		}
		int heatTicks = Mth.clamp(Math.round(scorchedsmelters$heatTicks + elapsedTicks * changePerTick), 0, smelter.maxHeatTicks());
		return smelter.temperatureFor(heatTicks);
	}

	@Override
	public void scorchedsmelters$onHeatSync(int heatTicks) {
		// Going through the setter restamps syncTime with the client's game time, which resets
		// extrapolation to start from the new value.
		scorchedsmelters$setHeatTicks(heatTicks);
	}
}
