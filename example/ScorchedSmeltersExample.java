// The start: the host's part of running Scorched Smelters on the stand-in game in stubs/.
import com.mojang.blaze3d.vertex.BufferBuilder;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;

import privovel.scorchedsmelters.ScorchedHeatHolder;

import snownee.jade.impl.WailaRegistration;

public class ScorchedSmeltersExample {
	public static void main(String[] args) {
		// Must come before the first tick: it registers the heat sync codec that
		// ServerPlayNetworking.send looks up, and the Jade providers read in the printout.
		FabricLoaderImpl.INSTANCE.invokeEntrypoints();
		ServerLevel level = new ServerLevel(0L);
		ServerPlayer player = new ServerPlayer(level);
		// Without joining, PlayerLookup.tracking finds no player and the client copy never gets
		// any heat.
		level.addNewPlayer(player);
		ClientLevel client = player.client.level();
		BlockPos pos = new BlockPos(0, 64, 2);
		level.setBlockAndUpdate(pos, Blocks.FURNACE.defaultBlockState().setValue(AbstractFurnaceBlock.LIT, true));
		// Under the default config a lit furnace gains 1 heat a tick, so heat reaches 40000,
		// temperature 1.0, by the last print, still short of any explosion chance.
		for (int tick = 1; tick <= 40000; tick++) {
			level.tick();
			if (tick % 10000 == 0) {
				// At heat 0 the frame has no vertices, so get(0) relies on the furnace having
				// warmed by tick 10000.
				BufferBuilder.Vertex glow = LevelRenderer.renderFrame(client, 0.0F).vertices.get(0);
				System.out.printf("tick %d: heat %d, client temperature %.2f, glow rgba(%d, %d, %d, %d), Jade %s%n", tick,
						((ScorchedHeatHolder) level.getBlockEntity(pos)).scorchedsmelters$getHeatTicks(),
						((ScorchedHeatHolder) client.getBlockEntity(pos)).scorchedsmelters$getClientTemperature(0.0F),
						glow.red, glow.green, glow.blue, glow.alpha, WailaRegistration.INSTANCE.lookAt(level, client, pos));
			}
		}
	}
}
