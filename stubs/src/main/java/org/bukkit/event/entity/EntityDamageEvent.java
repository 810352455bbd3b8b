// Stand-in for the game's API.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause {
		BLOCK_EXPLOSION, CONTACT, CUSTOM, ENTITY_ATTACK, ENTITY_EXPLOSION, FIRE, FIRE_TICK, LAVA, LIGHTNING, MAGIC, MELTING, PROJECTILE
	}
}
