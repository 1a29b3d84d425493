// Stand-in for Minecraft's LocalPlayer: the player on its own client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
	public LocalPlayer(ClientLevel level) {
		super(level);
	}

	@Override
	public ClientLevel level() {
		return (ClientLevel) super.level();
	}
}
