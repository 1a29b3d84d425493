/*
 * Sets a smelter's heat through its ScorchedHeatHolder cast, ticks the server level, and reads
 * back heat, blocks, the client copy, explosions, health, Jade lines and vertices. Expected
 * numbers assume the default config that start leaves for the whole class, and each test gets its
 * own level through game.
 */
package privovel.scorchedsmelters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static privovel.scorchedsmelters.TestGame.POS;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.List;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import snownee.jade.impl.WailaRegistration;

/** The smelter jobs with the default config. */
class SmelterTest {
	private static final BlockPos EAST = POS.relative(Direction.EAST);
	/**
	 * JUnit makes a new instance for each test method, so no level, player or block carries over
	 * between tests.
	 */
	private final TestGame game = new TestGame();

	@BeforeAll
	static void start() throws Exception {
		// With no config file the entrypoints fall back to defaults, which every number below
		// assumes.
		TestGame.start(null);
	}

	private void water() {
		game.level.setBlockAndUpdate(EAST, Blocks.WATER.defaultBlockState());
	}

	@Test
	void heatsWhileLitAndCoolantOffsetsTheHeating() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, true);
		game.tick(3);
		assertEquals(3, heat.scorchedsmelters$getHeatTicks());
		water();
		heat.scorchedsmelters$setHeatTicks(100);
		game.tick(1);
		// Lit beside water, the net change is +1 - 50, so 100 becomes 51.
		assertEquals(51, heat.scorchedsmelters$getHeatTicks());
		game.tick(2);
		// 51 becomes 2, then the next -49 is floored at 0 instead of going negative.
		assertEquals(0, heat.scorchedsmelters$getHeatTicks());
	}

	@Test
	void coolsWhenUnlitAndFasterBesideWater() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, false);
		heat.scorchedsmelters$setHeatTicks(100);
		game.tick(1);
		assertEquals(95, heat.scorchedsmelters$getHeatTicks());
		water();
		game.tick(1);
		// Beside water the drop is the coolant's 50 alone, not that plus the natural 5: 95 becomes
		// 45.
		assertEquals(45, heat.scorchedsmelters$getHeatTicks());
		game.tick(1);
		assertEquals(0, heat.scorchedsmelters$getHeatTicks());
	}

	@Test
	void meltsIceBesideAWarmSmelterOnly() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, false);
		game.level.setBlockAndUpdate(EAST, Blocks.ICE.defaultBlockState());
		game.tick(1);
		// Heat 0 leaves the ice in place; once heat is 100, one tick melts it.
		assertTrue(game.level.getBlockState(EAST).is(Blocks.ICE));
		heat.scorchedsmelters$setHeatTicks(100);
		game.tick(1);
		assertTrue(game.level.getBlockState(EAST).is(Blocks.WATER));
	}

	@Test
	void syncsHeatToTheClientAndExtrapolatesBetweenSyncs() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, false);
		heat.scorchedsmelters$setHeatTicks(1000);
		game.level.setBlockAndUpdate(POS, game.level.getBlockState(POS).setValue(AbstractFurnaceBlock.LIT, true));
		game.tick(1);
		// The first tick after lighting already delivers the server's 1001 to the client.
		assertEquals(1001, game.clientHeat().scorchedsmelters$getHeatTicks());
		game.tick(198);
		// No sync arrives in the next 198 ticks, so the client's stored heat stays 1001 while the
		// server's reaches 1199.
		assertEquals(1001, game.clientHeat().scorchedsmelters$getHeatTicks());
		// 198.5 ticks at +1 since the sync at time 1.
		SmelterConfig furnace = SmelterConfig.forType(BlockEntityTypes.FURNACE);
		assertEquals(furnace.temperatureFor(1200), game.clientHeat().scorchedsmelters$getClientTemperature(0.5F));
		game.tick(1);
		// The 200th tick brings the next sync, carrying the server's 1200.
		assertEquals(1200, game.clientHeat().scorchedsmelters$getHeatTicks());
	}

	@Test
	void heatTravelsWithTheSmelterItem() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, true);
		heat.scorchedsmelters$setHeatTicks(1000);
		game.tick(1);
		DataComponentMap item = ((BlockEntity) heat).collectComponents();
		assertEquals(1001, item.get(ModComponents.SCORCHED_HEAT));
		game.level.setBlockAndUpdate(POS, Blocks.AIR.defaultBlockState());
		BlockEntity placed = (BlockEntity) game.place(Blocks.FURNACE, false);
		assertNull(placed.collectComponents().get(ModComponents.SCORCHED_HEAT));
		placed.applyComponents(item);
		assertEquals(1001, ((ScorchedHeatHolder) placed).scorchedsmelters$getHeatTicks());
		game.tick(1);
		// Unlit, one tick of natural cooling gives 1001 - 5 = 996, and the client holds that value
		// after the same tick.
		assertEquals(996, game.clientHeat().scorchedsmelters$getHeatTicks());
	}

	@Test
	void explodesAtMaximumHeatAndNeverBelowTheCurve() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, true);
		heat.scorchedsmelters$setHeatTicks(40000);
		game.tick(100);
		// By the temperature asserts at the end, 40000 to 40100 heat is temperature 1.0 to about
		// 1.0025, under 1.04, where the explosion chance is still 0.
		assertEquals(List.of(), game.level.explosions);
		heat.scorchedsmelters$setHeatTicks(47919);
		game.tick(1);
		// 47919 plus this tick's +1 is the furnace's maxHeatTicks 47920; the blast is centred on
		// the block, with radius 12.
		assertEquals(List.of(new ServerExplosion(new Vec3(0.5D, 64.5D, 0.5D), 12.0F)), game.level.explosions);
		assertEquals(47919, heat.scorchedsmelters$getHeatTicks());
		assertNull(game.level.getBlockEntity(POS));
		game.place(Blocks.BLAST_FURNACE, true).scorchedsmelters$setHeatTicks(SmelterConfig.forType(BlockEntityTypes.BLAST_FURNACE).maxHeatTicks());
		game.tick(1);
		// A blast furnace at its own maxHeatTicks gives the second explosion, with radius 20.
		assertEquals(20.0F, game.level.explosions.get(1).radius());
	}

	@Test
	void burnsLivingEntitiesOnAHotSmelterUnlessTheySneak() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, false);
		LivingEntity player = game.player;
		// Feet at y 65 stand on top of the smelter block at y 64.
		player.setPos(0.5D, 65.0D, 0.5D);
		game.tick(1);
		assertEquals(20.0F, player.getHealth());
		heat.scorchedsmelters$setHeatTicks(20000);
		game.tick(1);
		// Heat 20000 is temperature about 0.49, which deals 1 damage as hotFloor.
		assertEquals(19.0F, player.getHealth());
		assertEquals("hotFloor", player.getLastDamageSource().getMsgId());
		heat.scorchedsmelters$setHeatTicks(40100);
		game.tick(1);
		// Heat 40100 is temperature about 1.0, which deals 4 damage, now as lava.
		assertEquals(15.0F, player.getHealth());
		assertEquals("lava", player.getLastDamageSource().getMsgId());
		player.setShiftKeyDown(true);
		game.tick(1);
		assertEquals(15.0F, player.getHealth());
	}

	@Test
	void jadeShowsTheTemperatureAndWarnsAtFullHeat() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, false);
		assertEquals(List.of("Temperature: 0%"), WailaRegistration.INSTANCE.lookAt(game.level, game.client, POS));
		heat.scorchedsmelters$setHeatTicks(20200);
		assertEquals(List.of("Temperature: 50%"), WailaRegistration.INSTANCE.lookAt(game.level, game.client, POS));
		heat.scorchedsmelters$setHeatTicks(40000);
		assertEquals(List.of("Temperature: 100%", "Overheating!"), WailaRegistration.INSTANCE.lookAt(game.level, game.client, POS));
	}

	@Test
	void glowFollowsTheClientTemperature() {
		ScorchedHeatHolder heat = game.place(Blocks.FURNACE, false);
		assertEquals(0, LevelRenderer.renderFrame(game.client, 0.0F).vertices.size());
		// The sync is sent by hand with no tick, so the client's heat of 20200 comes from this
		// payload alone.
		SmelterHeat.sendHeatSync((BlockEntity) heat, 20200);
		List<BufferBuilder.Vertex> vertices = LevelRenderer.renderFrame(game.client, 0.0F).vertices;
		assertEquals(24, vertices.size());
		for (BufferBuilder.Vertex vertex : vertices) {
			assertEquals(List.of(255, 148, 138, 79), List.of(vertex.red, vertex.green, vertex.blue, vertex.alpha));
		}
	}

	@Test
	void temperatureMappingAndExplosionCurveUseTheDefaults() {
		SmelterConfig furnace = SmelterConfig.forType(BlockEntityTypes.FURNACE);
		assertEquals(0.0F, furnace.temperatureFor(400));
		assertEquals(0.5F, furnace.temperatureFor(20200));
		assertEquals(1.2F, furnace.temperatureFor(100000));
		// The asserts above fit 1.0 per 39600 heat counted from 400, capped at 1.2; 400 + 1.2 ×
		// 39600 = 47920 is where the cap is reached.
		assertEquals(47920, furnace.maxHeatTicks());
		assertEquals(11960, SmelterConfig.forType(BlockEntityTypes.SMOKER).maxHeatTicks());
		assertEquals(23980, SmelterConfig.forType(BlockEntityTypes.BLAST_FURNACE).maxHeatTicks());
		assertEquals(0.0F, SmelterConfig.explosionChanceFor(1.04F));
		assertEquals(0.01F, SmelterConfig.explosionChanceFor(1.05F), 1.0E-4F);
		assertEquals(0.5F, SmelterConfig.explosionChanceFor(1.12F), 1.0E-4F);
		assertEquals(0.99F, SmelterConfig.explosionChanceFor(1.19F));
		// At the 1.2 cap the chance is 1, which matches heat reaching maxHeatTicks.
		assertEquals(1.0F, SmelterConfig.explosionChanceFor(1.2F));
	}
}
