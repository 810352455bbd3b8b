// Stand-in for the game's API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}
	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public Location add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Block getBlock() { return world.getBlockAt(this); }
	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
	/**
	 * Prints only the coordinates, unlike Bukkit's Location.toString, which also names the world,
	 * yaw and pitch.
	 */
	public String toString() { return x + ", " + y + ", " + z; }
}
