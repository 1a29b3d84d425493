// Stand-in for Blaze3D's PoseStack: one identity pose, so vertices stay in block space.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	private final Pose pose = new Pose();

	public Pose last() {
		return pose;
	}

	public static final class Pose {
	}
}
