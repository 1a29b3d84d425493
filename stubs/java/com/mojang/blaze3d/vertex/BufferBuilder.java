// Stand-in for Blaze3D's BufferBuilder: records each vertex's colour instead of filling a GPU buffer.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
	public final List<Vertex> vertices = new ArrayList<>();
	private Vertex last;

	public static final class Vertex {
		public int red, green, blue, alpha;
	}

	@Override
	public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		// Pose and position are dropped, unlike Blaze3D, which writes the transformed position
		// into the buffer.
		last = new Vertex();
		vertices.add(last);
		return this;
	}

	@Override
	public VertexConsumer setColor(int red, int green, int blue, int alpha) {
		last.red = red;
		last.green = green;
		last.blue = blue;
		last.alpha = alpha;
		return this;
	}

	@Override
	public VertexConsumer setUv(float u, float v) {
		return this;
	}

	@Override
	public VertexConsumer setUv1(int u, int v) {
		return this;
	}

	@Override
	public VertexConsumer setUv2(int u, int v) {
		return this;
	}

	@Override
	public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
		return this;
	}
}
