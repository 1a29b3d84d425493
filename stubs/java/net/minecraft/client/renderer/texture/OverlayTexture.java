// Stand-in for Minecraft's OverlayTexture: coordinates in the hurt and white-flash overlay.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static int u(float whiteFlash) {
		return Math.round(whiteFlash * 15.0F);
	}

	public static int v(boolean hurt) {
		return hurt ? 1 : 0;
	}
}
