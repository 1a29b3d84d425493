// Stand-in for Minecraft's RenderType: how submitted geometry is drawn.
package net.minecraft.client.renderer.rendertype;

public class RenderType {
}
