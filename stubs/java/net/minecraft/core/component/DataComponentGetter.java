// Stand-in for Minecraft's DataComponentGetter: read access to item components.
package net.minecraft.core.component;

public interface DataComponentGetter {
	<T> T get(DataComponentType<? extends T> type);

	default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value != null ? value : defaultValue;
	}
}
