// Stand-in for Minecraft's CustomPacketPayload: a payload with its type id.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	static <T extends CustomPacketPayload> Type<T> createType(String id) {
		return new Type<>(Identifier.fromNamespaceAndPath("minecraft", id));
	}

	record Type<T extends CustomPacketPayload>(Identifier id) {
	}

	record TypeAndCodec<B, T extends CustomPacketPayload>(Type<T> type, StreamCodec<B, T> codec) {
	}
}
