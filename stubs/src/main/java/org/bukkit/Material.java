/* Stand-in for the Bukkit server API: the item types that the commands are tried with. */
package org.bukkit;

public enum Material {
	AIR(false), APPLE(true), BREAD(true), PUMPKIN(false), STONE(false);

	private final boolean edible;

	Material(boolean edible) {
		this.edible = edible;
	}

	public boolean isEdible() {
		return edible;
	}
}
