// Stand-in for the game's API.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	private final Location location;
	private final EntityType type;

	public Entity(Location location, EntityType type) { this.location = location.clone(); this.type = type; }
	/**
	 * Returns the stored Location itself, while Bukkit returns a copy.
	 */
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public EntityType getType() { return type; }
	public void remove() {
		if (getWorld().entities.remove(this)) System.out.println("Removed " + type + " at " + location);
	}
}
