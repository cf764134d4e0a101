/* Stand-in for the Bukkit server API: the server's online players, plug-in manager and console. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/** The online players, keyed by lower-case name; set up by the stand-in console. */
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static PluginManager pluginManager;
	public static CommandSender console;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message) {
		players.values().forEach(p -> p.sendMessage(message));
		console.sendMessage(message);
	}
}
