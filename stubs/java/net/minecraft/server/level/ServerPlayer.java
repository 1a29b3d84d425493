// Stand-in for Minecraft's ServerPlayer: a player on the server, with the client it plays from.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
	public final LocalPlayer client = new LocalPlayer(new ClientLevel());

	public ServerPlayer(ServerLevel level) {
		super(level);
	}
}
