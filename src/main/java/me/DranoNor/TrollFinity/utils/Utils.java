package me.DranoNor.TrollFinity.utils;

import org.bukkit.ChatColor;

public class Utils {
	
	/**
	 * Turns the "&" colour codes of a message into the server's.
	 */
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
