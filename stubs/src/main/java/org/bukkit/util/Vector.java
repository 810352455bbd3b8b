// Stand-in for the game's API.
package org.bukkit.util;

public class Vector {
	/**
	 * These fields are public here, while Bukkit keeps them protected behind getters.
	 */
	public double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vector normalize() {
		double length = Math.sqrt(x * x + y * y + z * z);
		x /= length; y /= length; z /= length;
		return this;
	}
}
