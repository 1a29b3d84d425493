/*
 * Runs the entrypoints with no config file, then checks what they leave behind: the default config
 * on disk, the registered heat component and sync payload codec, renderers for the three smelter
 * block entity types, and one Jade provider of each kind.
 */
package privovel.scorchedsmelters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTypes;

import org.junit.jupiter.api.Test;

import privovel.scorchedsmelters.network.HeatSyncPayload;

import snownee.jade.impl.WailaRegistration;

class StartTest {
	@Test
	void entrypointsWriteTheDefaultConfigAndRegisterEveryPart() throws Exception {
		// Passing null deletes any old file, so the file read next was written by the entrypoints.
		TestGame.start(null);
		JsonObject config = JsonParser.parseString(Files.readString(TestGame.CONFIG_FILE)).getAsJsonObject();
		assertEquals(50, config.get("coolantCoolingPerTick").getAsInt());
		assertEquals(5, config.getAsJsonObject("blastFurnace").get("explosionTnt").getAsInt());
		// assertSame: the registry must hold the very ModComponents instance, not just an equal
		// one.
		assertSame(ModComponents.SCORCHED_HEAT, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(ScorchedSmelters.id("scorched_heat")));
		// ServerPlayNetworking.send looks this codec up to encode every heat sync.
		assertNotNull(PayloadTypeRegistryImpl.CLIENTBOUND_PLAY.get(HeatSyncPayload.TYPE));
		assertNotNull(BlockEntityRendererRegistry.get(BlockEntityTypes.FURNACE));
		assertNotNull(BlockEntityRendererRegistry.get(BlockEntityTypes.SMOKER));
		assertNotNull(BlockEntityRendererRegistry.get(BlockEntityTypes.BLAST_FURNACE));
		// Both providers bind to base classes that the furnace, smoker and blast furnace share.
		assertEquals(List.of(AbstractFurnaceBlockEntity.class), List.copyOf(WailaRegistration.INSTANCE.dataProviders.values()));
		assertEquals(List.of(AbstractFurnaceBlock.class), List.copyOf(WailaRegistration.INSTANCE.componentProviders.values()));
	}
}
