// Stand-in for Minecraft's ServerLevel: ticks smelters and entities, sends block changes and time to joined players, keeps explosions.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
	public final List<ServerExplosion> explosions = new ArrayList<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RandomSource random;

	public ServerLevel(long seed) {
		super(false);
		random = RandomSource.create(seed);
	}

	public RandomSource getRandom() {
		return random;
	}

	public List<ServerPlayer> players() {
		return players;
	}

	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	// The joining player's client gets every block placed so far.
	public void addNewPlayer(ServerPlayer player) {
		players.add(player);
		addFreshEntity(player);
		blocks.forEach(player.client.level()::setBlockAndUpdate);
		player.client.level().setGameTime(gameTime);
	}

	@Override
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		players.forEach(player -> player.client.level().setBlockAndUpdate(pos, state));
		return super.setBlockAndUpdate(pos, state);
	}

	public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		// Only the centre block is cleared, and fire and interaction are ignored; the game's
		// explosion breaks blocks across the radius and hurts entities.
		setBlockAndUpdate(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState());
		explosions.add(new ServerExplosion(new Vec3(x, y, z), radius));
	}

	public void tick() {
		gameTime++;
		// Clients get the time every tick here; the game sends it only every 20 ticks.
		players.forEach(player -> player.client.level().setGameTime(gameTime));
		for (BlockEntity blockEntity : blockEntities()) {
			if (blockEntity instanceof AbstractFurnaceBlockEntity furnace) {
				AbstractFurnaceBlockEntity.serverTick(this, furnace.getBlockPos(), furnace.getBlockState(), furnace);
			}
		}
		InsideBlockEffectApplier applier = new InsideBlockEffectApplier() {
		};
		for (Entity entity : entities) {
			BlockPos pos = entity.blockPosition();
			BlockState below = getBlockState(pos.below());
			below.getBlock().stepOn(this, pos.below(), below, entity);
			getBlockState(pos).entityInside(this, pos, entity, applier, true);
		}
	}
}
