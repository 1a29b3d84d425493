// Stand-in for DataFixerUpper's Codec: only the INT codec that the heat component names.
package com.mojang.serialization;

public interface Codec<A> {
	PrimitiveCodec<Integer> INT = new PrimitiveCodec<>() {
	};
}
