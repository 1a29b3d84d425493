// Stand-in for Jade's Accessor: what is looked at, with the server's data for it.
package snownee.jade.api;

import net.minecraft.nbt.CompoundTag;

public interface Accessor {
	CompoundTag getServerData();
}
