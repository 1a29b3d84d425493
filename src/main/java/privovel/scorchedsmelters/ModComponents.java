package privovel.scorchedsmelters;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;

/** Item components added by Scorched Smelters. */
public final class ModComponents {
	/** Heat ticks carried by a smelter item, so a picked-up smelter keeps its heat when placed again. */
	public static final DataComponentType<Integer> SCORCHED_HEAT = DataComponentType.<Integer>builder()
			.persistent(Codec.INT)
			.networkSynchronized(ByteBufCodecs.VAR_INT)
			.build();

	private ModComponents() {
	}

	/** Called once from onInitialize; the registry refuses a second registration. */
	public static void init() {
		Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ScorchedSmelters.id("scorched_heat"), SCORCHED_HEAT);
	}
}
