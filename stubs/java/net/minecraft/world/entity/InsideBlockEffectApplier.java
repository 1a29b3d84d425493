// Stand-in for Minecraft's InsideBlockEffectApplier, handed to entityInside.
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
}
