// Stand-in for Minecraft's DataComponentMap: the item components a block entity hands to its item.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public interface DataComponentMap extends DataComponentGetter {
	static Builder builder() {
		return new Builder();
	}

	class Builder {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			// A null value makes build throw here; the game's builder removes the component
			// instead.
			components.put(type, value);
			return this;
		}

		public DataComponentMap build() {
			Map<DataComponentType<?>, Object> built = Map.copyOf(components);
			return new DataComponentMap() {
				@Override
				@SuppressWarnings("unchecked")
				public <T> T get(DataComponentType<? extends T> type) {
					return (T) built.get(type);
				}
			};
		}
	}
}
