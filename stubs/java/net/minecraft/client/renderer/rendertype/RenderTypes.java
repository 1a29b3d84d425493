// Stand-in for Minecraft's RenderTypes: looks the texture up on the class path, failing when it is missing.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
	public static RenderType entityTranslucentEmissive(Identifier texture) {
		if (ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
			throw new IllegalStateException("Missing texture " + texture);
		}
		return new RenderType();
	}
}
