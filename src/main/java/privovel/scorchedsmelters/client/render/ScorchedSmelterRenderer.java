/*
 * Draws a glowing, slightly oversized translucent cube around any furnace-type block entity that
 * has heat. Each frame, extractRenderState reads the client-side extrapolated temperature into a
 * ScorchedSmelterRenderState. submit then turns that value into a colour and alpha and queues
 * custom geometry. The geometry is built by renderHeatCube, which emits six quads through
 * renderQuad, which emits four vertices each through renderVertex. All three helpers are static
 * and receive the colour as plain values, so the deferred lambda does not depend on the render
 * state.
 */
package privovel.scorchedsmelters.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.phys.Vec3;

import privovel.scorchedsmelters.ScorchedHeatHolder;
import privovel.scorchedsmelters.ScorchedSmelters;

public class ScorchedSmelterRenderer implements BlockEntityRenderer<AbstractFurnaceBlockEntity, ScorchedSmelterRenderState> {
	private static final Identifier HEAT_TEXTURE = ScorchedSmelters.id("textures/misc/heat_glow.png");
	/**
	 * These are the only two corner coordinates used, in block-local units, and sit 0.004 outside
	 * the 0..1 unit cube on every axis.
	 */
	private static final float MIN = -0.004F;
	private static final float MAX = 1.004F;

	@Override
	public ScorchedSmelterRenderState createRenderState() {
		return new ScorchedSmelterRenderState();
	}

	@Override
	public void extractRenderState(AbstractFurnaceBlockEntity blockEntity, ScorchedSmelterRenderState state, float partialTicks, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, cameraPos, breakProgress);
		// The cast relies on the mixin that adds ScorchedHeatHolder to AbstractFurnaceBlockEntity;
		// partialTicks lets the temperature move smoothly between game ticks.
		state.temperature = ((ScorchedHeatHolder)blockEntity).scorchedsmelters$getClientTemperature(partialTicks);
	}

	@Override
	public void submit(ScorchedSmelterRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState cameraState) {
		// Values above 1 are capped so the colour and alpha formulas stay in range; zero or
		// negative heat draws nothing at all.
		float temperature = Math.min(state.temperature, 1.0F);
		if (temperature <= 0.0F) {
			return;
		}
		int red = 255;
		// Green and blue fall linearly from 255 toward 40 and 20, shifting the tint from white to
		// deep red; at 0.5 green is round(147.5)=148 and blue round(137.5)=138.
		int green = Math.round(255.0F - (255.0F - 40.0F) * temperature);
		int blue = Math.round(255.0F - (255.0F - 20.0F) * temperature);
		// Alpha ranges from 0.1 up to 0.52 at full heat; at 0.5 it is 0.31, written later as
		// round(0.31*255)=79.
		float alpha = 0.1F + temperature * 0.42F;
		collector.submitCustomGeometry(poseStack, RenderTypes.entityTranslucentEmissive(HEAT_TEXTURE), (pose, buffer) -> renderHeatCube(pose, buffer, red, green, blue, alpha));
	}

	/**
	 * Emits the six faces in the order bottom, top, north, south, west and east, each with its
	 * outward unit normal so lighting and culling see the faces pointing away from the block.
	 */
	private static void renderHeatCube(PoseStack.Pose pose, VertexConsumer buffer, int red, int green, int blue, float alpha) {
		// The cube is slightly larger than the block so it does not z-fight with the block faces.
		renderQuad(pose, buffer, red, green, blue, alpha, new float[] {MIN, MIN, MIN}, new float[] {MAX, MIN, MIN}, new float[] {MAX, MIN, MAX}, new float[] {MIN, MIN, MAX}, 0.0F, -1.0F, 0.0F);
		renderQuad(pose, buffer, red, green, blue, alpha, new float[] {MIN, MAX, MIN}, new float[] {MIN, MAX, MAX}, new float[] {MAX, MAX, MAX}, new float[] {MAX, MAX, MIN}, 0.0F, 1.0F, 0.0F);
		renderQuad(pose, buffer, red, green, blue, alpha, new float[] {MIN, MIN, MIN}, new float[] {MIN, MAX, MIN}, new float[] {MAX, MAX, MIN}, new float[] {MAX, MIN, MIN}, 0.0F, 0.0F, -1.0F);
		renderQuad(pose, buffer, red, green, blue, alpha, new float[] {MIN, MIN, MAX}, new float[] {MAX, MIN, MAX}, new float[] {MAX, MAX, MAX}, new float[] {MIN, MAX, MAX}, 0.0F, 0.0F, 1.0F);
		renderQuad(pose, buffer, red, green, blue, alpha, new float[] {MIN, MIN, MIN}, new float[] {MIN, MIN, MAX}, new float[] {MIN, MAX, MAX}, new float[] {MIN, MAX, MIN}, -1.0F, 0.0F, 0.0F);
		renderQuad(pose, buffer, red, green, blue, alpha, new float[] {MAX, MIN, MIN}, new float[] {MAX, MAX, MIN}, new float[] {MAX, MAX, MAX}, new float[] {MAX, MIN, MAX}, 1.0F, 0.0F, 0.0F);
	}

	/**
	 * Writes the four corners in the order given, all sharing one normal; the winding order of v0
	 * to v3 decides which side of the face counts as the front.
	 */
	private static void renderQuad(PoseStack.Pose pose, VertexConsumer buffer, int red, int green, int blue, float alpha,
			float[] v0, float[] v1, float[] v2, float[] v3, float nx, float ny, float nz) {
		renderVertex(pose, buffer, red, green, blue, alpha, v0, nx, ny, nz);
		renderVertex(pose, buffer, red, green, blue, alpha, v1, nx, ny, nz);
		renderVertex(pose, buffer, red, green, blue, alpha, v2, nx, ny, nz);
		renderVertex(pose, buffer, red, green, blue, alpha, v3, nx, ny, nz);
	}

	private static void renderVertex(PoseStack.Pose pose, VertexConsumer buffer, int red, int green, int blue, float alpha,
			float[] vertex, float nx, float ny, float nz) {
		// The UV is fixed at 0,0, so every vertex samples a single texel of the heat texture.
		// Light coordinates of 240 in both channels are full brightness, so the glow ignores
		// surrounding light levels.
		buffer.addVertex(pose, vertex[0], vertex[1], vertex[2])
				.setColor(red, green, blue, Math.round(alpha * 255.0F))
				.setUv(0.0F, 0.0F)
				.setUv1(OverlayTexture.u(0.0F), OverlayTexture.v(false))
				.setUv2(240, 240)
				.setNormal(pose, nx, ny, nz);
	}
}
