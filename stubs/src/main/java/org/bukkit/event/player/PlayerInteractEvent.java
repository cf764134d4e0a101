/* Stand-in for the Bukkit server API: a player's click. */
package org.bukkit.event.player;

import org.bukkit.event.block.Action;

public class PlayerInteractEvent {

	private final Action action;

	public PlayerInteractEvent(Action action) {
		this.action = action;
	}

	public Action getAction() {
		return action;
	}
}
