// Stand-in for Minecraft's LevelRenderer: one client frame of the registered block entity renderers, recorded.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class LevelRenderer {
	// Custom geometry is drawn at once, into the frame's buffer.
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static BufferBuilder renderFrame(ClientLevel level, float partialTicks) {
		BufferBuilder buffer = new BufferBuilder();
		SubmitNodeCollector collector = (poseStack, renderType, renderer) -> renderer.render(poseStack.last(), buffer);
		for (BlockEntity blockEntity : level.blockEntities()) {
			BlockEntityRendererProvider provider = BlockEntityRendererRegistry.get(blockEntity.getType());
			if (provider != null) {
				// A renderer is made anew for each block entity every frame here, while the game
				// creates its renderers once, when resources load.
				BlockEntityRenderer renderer = provider.create(new BlockEntityRendererProvider.Context());
				BlockEntityRenderState state = renderer.createRenderState();
				renderer.extractRenderState(blockEntity, state, partialTicks, new Vec3(0.0D, 0.0D, 0.0D), null);
				// The pose stack starts untranslated, and the render type is dropped; the game
				// moves each pose to its block relative to the camera.
				renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
			}
		}
		return buffer;
	}
}
