/* Stand-in for the Bukkit server API: a velocity or direction. */
package org.bukkit.util;

public record Vector(double x, double y, double z) {

	public Vector multiply(int m) {
		return new Vector(x * m, y * m, z * m);
	}
}
