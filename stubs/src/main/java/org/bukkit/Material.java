// Stand-in for the game's API.
package org.bukkit;

public enum Material {
	AIR("b"), STONE("bso"), BEDROCK("bso"), DIAMOND(""), WOOD("bfso"), TORCH("b"), GLASS("bs");

	private final String traits; // b block, f burnable, s solid, o occluding

	Material(String traits) { this.traits = traits; }
	public boolean isBlock() { return traits.contains("b"); }
	public boolean isBurnable() { return traits.contains("f"); }
	public boolean isSolid() { return traits.contains("s"); }
	public boolean isOccluding() { return traits.contains("o"); }
	public static Material getMaterial(String name) {
		for (Material m : values()) if (m.name().equals(name)) return m;
		return null;
	}
}
