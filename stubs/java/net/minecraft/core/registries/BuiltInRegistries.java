// Stand-in for Minecraft's BuiltInRegistries: the registry the mod adds its item component to.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;

public class BuiltInRegistries {
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new MappedRegistry<>();
}
