/* Stand-in for the Bukkit server API: the plug-in's main class, set up by the stand-in console as plugin.yml declares it. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private String name;
	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Called by the server before onEnable, with the name and the commands that plugin.yml declares. */
	public void init(String name, File dataFolder, Map<String, PluginCommand> commands) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	/** The command that plugin.yml declares under that name, else null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** The config.yml saved in the data folder, with the jar's config.yml, if any, as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			File saved = configFile();
			try (InputStream in = saved.exists() ? new FileInputStream(saved) : null;
					InputStream jar = getClass().getResourceAsStream("/config.yml")) {
				config = new FileConfiguration(read(in), read(jar));
			} catch (IOException e) {
				throw new IllegalStateException("Could not read " + saved, e);
			}
		}
		return config;
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public void saveConfig() {
		File file = configFile();
		try {
			getConfig().save(file);
			System.out.println("[" + name + "] saved " + file);
		} catch (IOException e) {
			System.out.println("[" + name + "] could not save " + file + ": " + e);
		}
	}
}
