/*
 * Wires up the client side of the heat mechanic: a single renderer provider is registered for
 * furnaces, smokers and blast furnaces, and a global receiver hands each HeatSyncPayload's heat to
 * the block entity at its position. From there the block entity, through ScorchedHeatHolder,
 * supplies the temperature the renderer draws.
 */
package privovel.scorchedsmelters.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTypes;

import privovel.scorchedsmelters.ScorchedHeatHolder;
import privovel.scorchedsmelters.client.render.ScorchedSmelterRenderState;
import privovel.scorchedsmelters.client.render.ScorchedSmelterRenderer;
import privovel.scorchedsmelters.network.HeatSyncPayload;

/**
 * Client-side: registers the heat renderer for every smelter type, and the
 * receive handler for the HeatSyncPayload sent by the server.
 */
public class ScorchedSmeltersClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // One provider serves all three types; each invocation ignores the context and builds a
        // new ScorchedSmelterRenderer.
        BlockEntityRendererProvider<AbstractFurnaceBlockEntity, ScorchedSmelterRenderState> rendererProvider = (ctx) -> new ScorchedSmelterRenderer();
        BlockEntityRendererRegistry.register(BlockEntityTypes.FURNACE, rendererProvider);
        BlockEntityRendererRegistry.register(BlockEntityTypes.SMOKER, rendererProvider);
        BlockEntityRendererRegistry.register(BlockEntityTypes.BLAST_FURNACE, rendererProvider);

        // ── packet receive ─────────────────────────────────────────────────
        ClientPlayNetworking.registerGlobalReceiver(HeatSyncPayload.TYPE, (payload, context) -> {
            // The payload carries no dimension, so it is applied in whatever level the client
            // player is in when it arrives.
            Level level = context.player().level();
            var be = level.getBlockEntity(payload.pos());
            // Payloads for a position with no block entity, or one that is not a
            // ScorchedHeatHolder, are dropped without effect.
            if (be instanceof ScorchedHeatHolder holder) {
                holder.scorchedsmelters$onHeatSync(payload.heatTicks());
            }
        });
    }
}
