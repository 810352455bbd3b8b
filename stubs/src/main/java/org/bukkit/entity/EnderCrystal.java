// Stand-in for the game's API.
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderCrystal extends Entity {
	public EnderCrystal(Location location) { super(location, EntityType.ENDER_CRYSTAL); }
}
