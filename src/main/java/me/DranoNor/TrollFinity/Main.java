/*
 * Plugin entry point: on enable it writes the config defaults, binds the tf command to a TF
 * executor and creates Listeners, which registers itself for events.
 */
package me.DranoNor.TrollFinity;

import me.DranoNor.TrollFinity.Listeners.Listeners;
import me.DranoNor.TrollFinity.commands.TF;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	

	
	@Override
	public void onEnable() {
		loadConfig();
		registerCmds();
		new Listeners(this);
	}
	@Override
	public void onDisable() {
		
	}
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public void registerCmds() {
		// getCommand returns null unless tf is declared in the plugin descriptor.
		getCommand("tf").setExecutor(new TF(this));
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		
		
		return false;
	}

}
