// Stand-in for Minecraft's BlockEntityRenderState: what a frame knows of a block entity.
package net.minecraft.client.renderer.blockentity.state;

public class BlockEntityRenderState {
}
