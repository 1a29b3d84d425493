// Stand-in for Jade's BlockAccessor: a looked-at block.
package snownee.jade.api;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockAccessor extends Accessor {
	BlockEntity getBlockEntity();
}
