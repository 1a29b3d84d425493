package privovel.scorchedsmelters.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Payload carrying the heat of a block at a given position.
 *
 * Fields:
 *   pos        — world position of the block
 *   heatTicks  — heat value, encoded as a var-int
 */
public record HeatSyncPayload(BlockPos pos, int heatTicks) implements CustomPacketPayload {

    /**
     * Identifies this payload when it is registered and dispatched.
     */
    public static final Type<HeatSyncPayload> TYPE =
            CustomPacketPayload.createType("heat_sync");

    /**
     * Wire order is position then heat; reordering these pairs changes the byte format on both
     * ends. Negative heat still round-trips but always costs five var-int bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HeatSyncPayload> CODEC =
            StreamCodec.composite(
                    BlockPos.STREAM_CODEC, HeatSyncPayload::pos,
                    ByteBufCodecs.VAR_INT,  HeatSyncPayload::heatTicks,
                    HeatSyncPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
