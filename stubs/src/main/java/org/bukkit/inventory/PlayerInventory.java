/* Stand-in for the Bukkit server API: a player's slots. 0 to 8 are the hotbar, 0 the main hand, 39 the helmet, 40 the off hand. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private final String owner;
	private final ItemStack[] slots = new ItemStack[41];

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	/** The stack in the slot, null when it is empty. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item == null || item.getType() == Material.AIR ? null : item;
		System.out.println("[" + owner + "] slot " + slot + ": " + (slots[slot] == null ? "empty" : slots[slot]));
	}

	private ItemStack orAir(int slot) {
		return slots[slot] == null ? new ItemStack(Material.AIR, 0) : slots[slot];
	}

	public ItemStack getItemInMainHand() {
		return orAir(0);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}

	public ItemStack getItemInOffHand() {
		return orAir(40);
	}

	public void setItemInOffHand(ItemStack item) {
		setItem(40, item);
	}

	/** The helmet, null when the player wears none. */
	public ItemStack getHelmet() {
		return slots[39];
	}

	public void setHelmet(ItemStack item) {
		setItem(39, item);
	}
}
