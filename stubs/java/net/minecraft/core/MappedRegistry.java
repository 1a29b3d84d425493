// Stand-in for Minecraft's MappedRegistry: a registry that refuses an id registered twice.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class MappedRegistry<T> implements Registry<T> {
	private final Map<Identifier, T> entries = new HashMap<>();

	public void register(Identifier id, T value) {
		if (entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
		}
	}

	@Override
	public T getValue(Identifier id) {
		return entries.get(id);
	}
}
