// Stand-in for a game world: flat, stone below y 64, air above.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	public enum Environment { NORMAL, NETHER, THE_END }

	private final Environment environment;
	public final Map<List<Integer>, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public World(Environment environment) { this.environment = environment; }
	public Environment getEnvironment() { return environment; }
	public Block getBlockAt(Location l) {
		return new Block(this, (int) Math.floor(l.getX()), (int) Math.floor(l.getY()), (int) Math.floor(l.getZ()));
	}
	public <T extends Entity> T spawn(Location l, Class<T> type) {
		// Always builds an EnderCrystal, whatever type is asked for, unlike Bukkit, which spawns
		// the requested type.
		T entity = type.cast(new EnderCrystal(l));
		entities.add(entity);
		System.out.println("Spawned " + entity.getType() + " at " + l);
		return entity;
	}
}
