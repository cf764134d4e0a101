/* Stand-in for a Bukkit server's console, not a Minecraft server: it loads the plug-in that
   plugin.yml names, puts players online and runs typed lines as the console or as a player. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements CommandSender {

	private static final Pattern SAID = Pattern.compile("(\\w+): ?(.*)");

	public final List<String> messages = new ArrayList<>();
	public final World world = new World();
	public final JavaPlugin plugin;

	/**
	 * Creates the class that plugin.yml names, gives it its name, its data folder (plugins/name
	 * under the folder) and its commands, enables it, then puts the players online.
	 */
	@SuppressWarnings("unchecked")
	public Console(File folder, String... players) throws ReflectiveOperationException {
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.console = this;
		Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		Map<String, PluginCommand> commands = new HashMap<>();
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, command) ->
				commands.put(name.toLowerCase(), new PluginCommand((String) command.get("usage"))));
		String name = (String) yml.get("name");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(folder, "plugins/" + name), commands);
		System.out.println("[console] enabling " + name);
		plugin.onEnable();
		for (String player : players) {
			Bukkit.players.put(player.toLowerCase(), new Player(player, world));
			System.out.println("[console] " + player + " joined");
		}
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[console] < " + ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String node) {
		return true;
	}

	/**
	 * Runs one line: "name: /command", "name: chat", "op name", "perm name node",
	 * "give name MATERIAL [amount]", or a command that the console runs.
	 */
	public void run(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		Matcher said = SAID.matcher(line);
		if (said.matches()) {
			Player player = player(said.group(1));
			if (said.group(2).startsWith("/")) {
				dispatch(player, said.group(2).substring(1));
			} else {
				player.chat(said.group(2));
			}
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
			System.out.println("[console] made " + words[1] + " an operator");
		} else if (words[0].equals("perm")) {
			player(words[1]).permissions.add(words[2]);
			System.out.println("[console] gave " + words[1] + " " + words[2]);
		} else if (words[0].equals("give")) {
			give(player(words[1]), Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
		} else {
			dispatch(this, line.replaceFirst("^/", ""));
		}
	}

	private static Player player(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player named " + name + " is online");
		}
		return player;
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Puts the items into the player's first empty slot, as the server's /give does. */
	private static void give(Player player, Material type, int amount) {
		for (int slot = 0; slot < 36; slot++) {
			if (player.getInventory().getItem(slot) == null) {
				player.getInventory().setItem(slot, new ItemStack(type, amount));
				return;
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				try {
					console.run(line);
				} catch (RuntimeException e) {
					System.out.println("[console] " + e);
				}
			}
		}
		console.plugin.onDisable();
	}
}
