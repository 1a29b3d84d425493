// Stand-in for Minecraft's LivingEntity: an entity with health that damage lowers.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health = 20.0F;
	private DamageSource lastDamageSource;

	protected LivingEntity(Level level) {
		super(level);
	}

	public float getHealth() {
		return health;
	}

	public DamageSource getLastDamageSource() {
		return lastDamageSource;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Each hit subtracts in full, with no armor, invulnerability ticks or death as in the
		// game.
		health -= amount;
		lastDamageSource = source;
		return true;
	}
}
