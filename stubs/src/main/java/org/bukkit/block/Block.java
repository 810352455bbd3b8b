// Stand-in for the game's API.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;

public class Block {
	private final World world;
	private final List<Integer> at;

	public Block(World world, int x, int y, int z) { this.world = world; at = Arrays.asList(x, y, z); }
	/**
	 * Unset blocks give STONE below y 64, else AIR; Bukkit reads the world.
	 */
	public Material getType() { return world.blocks.getOrDefault(at, at.get(1) < 64 ? Material.STONE : Material.AIR); }
	public void setType(Material type) {
		world.blocks.put(at, type);
		System.out.println("Block " + at + " set to " + type);
	}
	public Location getLocation() { return new Location(world, at.get(0), at.get(1), at.get(2), 0, 0); }
}
