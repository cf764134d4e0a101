/* Stand-in for the Bukkit server API: an online player, who keeps what is done to them and prints each change. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory;
	private Location location;
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	public boolean op, inventoryClosed, canPickupItems = true;
	public Vector velocity = new Vector(0, 0, 0);
	public int fireTicks, foodLevel = 20;

	public Player(String name, World world) {
		this.name = name;
		inventory = new PlayerInventory(name);
		location = new Location(world, 0, 64, 0, 0, 0);
	}

	private void log(String change) {
		System.out.println("[" + name + "] " + change);
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		log("< " + ChatColor.stripColor(message));
	}

	/** True for an operator and for a node granted to this player. */
	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	/** A copy: a change reaches the player only through teleport. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		log("teleported to " + location);
		return true;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		log("velocity " + velocity);
	}

	public void closeInventory() {
		inventoryClosed = true;
		log("inventory closed");
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		log("fire ticks " + ticks);
	}

	public void setCanPickupItems(boolean canPickup) {
		canPickupItems = canPickup;
		log("can pick up items " + canPickup);
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
		log("food level " + level);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Heard by this player alone. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		log("hears " + sound + " at volume " + volume + ", pitch " + pitch);
	}

	/** Fires a chat event through the registered handlers, then broadcasts the message that comes out. */
	public void chat(String message) {
		PlayerChatEvent event = new PlayerChatEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		Bukkit.broadcastMessage("<" + name + "> " + event.getMessage());
	}
}
