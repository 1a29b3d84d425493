// Stand-in for Minecraft's BlockPos: a block position, sent as one packed long.
package net.minecraft.core;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
	// 26 bits of x, 26 of z and 12 of y; the shifts back sign-extend each part.
	public static final StreamCodec<FriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
			(buffer, pos) -> buffer.writeLong((pos.x & 0x3FFFFFFL) << 38 | (pos.z & 0x3FFFFFFL) << 12 | pos.y & 0xFFFL),
			buffer -> {
				long packed = buffer.readLong();
				return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
			});

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public BlockPos relative(Direction direction) {
		return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
	}

	public BlockPos below() {
		return relative(Direction.DOWN);
	}
}
