/*
 * Holds the furnace's interpolated temperature from extraction until drawing.
 */
package privovel.scorchedsmelters.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class ScorchedSmelterRenderState extends BlockEntityRenderState {
	public float temperature;
}
