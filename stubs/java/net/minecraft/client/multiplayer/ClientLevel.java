// Stand-in for Minecraft's ClientLevel: a client's copy of the blocks and game time the server sends.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true);
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}
}
