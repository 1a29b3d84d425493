package privovel.scorchedsmelters;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;

/** A world on the stand-in game with one joined player; each test class runs in a JVM of its own. */
final class TestGame {
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("scorched-smelters.json");
	final ServerLevel level = new ServerLevel(1L);
	final ServerPlayer player = new ServerPlayer(level);
	final ClientLevel client = player.client.level();

	TestGame() {
		level.addNewPlayer(player);
	}

	/** Writes the config file, or removes it when null, then runs the mod's entrypoints. */
	static void start(String config) throws IOException {
		Files.deleteIfExists(CONFIG_FILE);
		if (config != null) {
			Files.createDirectories(CONFIG_FILE.getParent());
			Files.writeString(CONFIG_FILE, config);
		}
		FabricLoaderImpl.INSTANCE.invokeEntrypoints();
	}

	ScorchedHeatHolder place(Block block, boolean lit) {
		level.setBlockAndUpdate(POS, block.defaultBlockState().setValue(AbstractFurnaceBlock.LIT, lit));
		return (ScorchedHeatHolder) level.getBlockEntity(POS);
	}

	ScorchedHeatHolder clientHeat() {
		return (ScorchedHeatHolder) client.getBlockEntity(POS);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}
}
