// Stand-in for the game's API.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	private final String[] permissions;

	public Player(Location location, String... permissions) {
		super(location, EntityType.PLAYER);
		this.permissions = permissions;
	}
	public void sendMessage(String message) { System.out.println("[to player] " + message); }
	/**
	 * Checks only the listed names, while Bukkit also counts operator status and permission
	 * defaults.
	 */
	public boolean hasPermission(String name) { return Arrays.asList(permissions).contains(name); }
	public Location getEyeLocation() { return getLocation().clone().add(new Vector(0, 1.62, 0)); }
}
