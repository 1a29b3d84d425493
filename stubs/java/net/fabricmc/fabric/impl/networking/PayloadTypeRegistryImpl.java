// Stand-in for Fabric API's PayloadTypeRegistryImpl: keeps each payload type's codec.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistryImpl<B> implements PayloadTypeRegistry<B> {
	public static final PayloadTypeRegistryImpl<RegistryFriendlyByteBuf> CLIENTBOUND_PLAY = new PayloadTypeRegistryImpl<>();
	private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super B, ?>> codecs = new HashMap<>();

	@Override
	public <T extends CustomPacketPayload> CustomPacketPayload.TypeAndCodec<? super B, T> register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
		// A repeated type silently replaces the codec here, where Fabric API throws
		// IllegalArgumentException.
		codecs.put(type, codec);
		return new CustomPacketPayload.TypeAndCodec<>(type, codec);
	}

	public StreamCodec<? super B, ?> get(CustomPacketPayload.Type<?> type) {
		return codecs.get(type);
	}
}
