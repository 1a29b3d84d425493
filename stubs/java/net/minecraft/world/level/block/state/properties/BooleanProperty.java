// Stand-in for Minecraft's BooleanProperty: a true or false block state property.
package net.minecraft.world.level.block.state.properties;

public final class BooleanProperty extends Property<Boolean> {
}
