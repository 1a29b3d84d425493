// Stand-in for Minecraft's DamageSources: the damage sources the mod deals.
package net.minecraft.world.damagesource;

public class DamageSources {
	private final DamageSource lava = new DamageSource("lava");
	private final DamageSource hotFloor = new DamageSource("hotFloor");

	public DamageSource lava() {
		return lava;
	}

	public DamageSource hotFloor() {
		return hotFloor;
	}
}
