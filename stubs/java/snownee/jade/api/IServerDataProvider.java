// Stand-in for Jade's IServerDataProvider: writes server data for the client's tooltip.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;

public interface IServerDataProvider<T extends Accessor> {
	Identifier getUid();

	void appendServerData(CompoundTag data, T accessor);
}
