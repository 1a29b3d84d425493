// Stand-in for Minecraft's FriendlyByteBuf: a growing byte buffer with var-ints and longs.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
	private byte[] bytes = new byte[16];
	private int writerIndex;
	private int readerIndex;

	public FriendlyByteBuf writeByte(int value) {
		if (writerIndex == bytes.length) {
			bytes = Arrays.copyOf(bytes, bytes.length * 2);
		}
		bytes[writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte() {
		if (readerIndex == writerIndex) {
			throw new IndexOutOfBoundsException("No bytes left to read");
		}
		return bytes[readerIndex++];
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int readVarInt() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte next = readByte();
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalStateException("VarInt too big");
	}

	public FriendlyByteBuf writeLong(long value) {
		for (int shift = 56; shift >= 0; shift -= 8) {
			writeByte((int) (value >>> shift));
		}
		return this;
	}

	public long readLong() {
		long value = 0L;
		for (int i = 0; i < 8; i++) {
			value = value << 8 | readByte() & 0xFF;
		}
		return value;
	}
}
