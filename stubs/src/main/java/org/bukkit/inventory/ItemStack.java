/* Stand-in for the Bukkit server API: a stack of items of one type. */
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
	}

	public Material getType() {
		return type;
	}
}
