/* Stand-in for the Bukkit server API: a player's chat message, which handlers may change before it is sent. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent {

	private final Player player;
	private String message;

	public PlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
