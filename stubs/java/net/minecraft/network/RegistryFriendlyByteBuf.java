// Stand-in for Minecraft's RegistryFriendlyByteBuf, the buffer of play payloads.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
