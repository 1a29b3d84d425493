// Stand-in for Minecraft's CompoundTag: named int values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class CompoundTag {
	/**
	 * Holds only ints, unlike the game's tag of any kind.
	 */
	private final Map<String, Integer> ints = new HashMap<>();

	public void putInt(String key, int value) {
		ints.put(key, value);
	}

	public Optional<Integer> getInt(String key) {
		return Optional.ofNullable(ints.get(key));
	}
}
