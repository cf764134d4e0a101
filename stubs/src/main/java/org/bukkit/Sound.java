/* Stand-in for the Bukkit server API: the sounds that the plug-in plays. */
package org.bukkit;

public enum Sound {
	ENTITY_CREEPER_PRIMED, ENTITY_ENDERMAN_DEATH
}
