/* Stand-in for the Bukkit server API: colour codes. */
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/** Turns each code written as altColorChar and a colour or format letter into the server's § code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
				.matcher(text).replaceAll(m -> "\u00a7" + m.group(1).toLowerCase());
	}

	/** The text without its § codes. */
	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
