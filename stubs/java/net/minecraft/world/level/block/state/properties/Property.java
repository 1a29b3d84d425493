// Stand-in for Minecraft's Property: a block state property, used as a key.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
}
