// Stand-in for the game's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity entity, damager;
	private final DamageCause cause;
	private boolean cancelled;

	/**
	 * Takes no damage amount, unlike Bukkit's constructor, which requires one.
	 */
	public EntityDamageByEntityEvent(Entity entity, Entity damager, DamageCause cause) {
		this.entity = entity;
		this.damager = damager;
		this.cause = cause;
	}
	public Entity getEntity() { return entity; }
	public Entity getDamager() { return damager; }
	public DamageCause getCause() { return cause; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
