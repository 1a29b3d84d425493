// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer with var-ints and longs.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	/**
	 * A fixed 1024-byte buffer: writing past it throws BufferOverflowException, where the game's
	 * Netty buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readerIndex;

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			bytes.put((byte) (value & 0x7F | 0x80));
			value >>>= 7;
		}
		bytes.put((byte) value);
		return this;
	}

	public int readVarInt() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte next = bytes.get(readerIndex++);
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}

	public FriendlyByteBuf writeLong(long value) {
		bytes.putLong(value);
		return this;
	}

	public long readLong() {
		readerIndex += 8;
		return bytes.getLong(readerIndex - 8);
	}
}
