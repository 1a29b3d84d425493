// Stand-in for Minecraft's ServerExplosion: where an explosion went off and how strong it was.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public record ServerExplosion(Vec3 center, float radius) {
}
