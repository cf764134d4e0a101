/*
 * Rewrites the chat of players whose name is a key in the shared TF.isChatter map, which the
 * chatter subcommand toggles, by running a fixed chain of spelling changes before the message goes
 * out. Constructing the object registers it for events, so Main only has to create it.
 */
package me.DranoNor.TrollFinity.Listeners;

import me.DranoNor.TrollFinity.Main;
import me.DranoNor.TrollFinity.commands.TF;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Listeners implements Listener{
	
	/**
	 * Registers this instance with the plugin manager, so one construction is enough and a second
	 * would deliver each event twice.
	 */
	public Listeners(final Main plugin) {
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	
	@EventHandler
	public void onPlayerClicks(PlayerInteractEvent e) {
		Action action = e.getAction();
		if (action.equals(Action.RIGHT_CLICK_AIR)) {
			
		}
		
		if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
			
		}	
		
	}
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		// Only the presence of the name as a key matters; the Boolean stored with it is never
		// read.
		if(TF.isChatter.containsKey(p.getName())) {
			e.setMessage(e.getMessage().replace("nn", "n"));
			e.setMessage(e.getMessage().replace("ll", "l"));
			e.setMessage(e.getMessage().replace("tt", "t"));
			e.setMessage(e.getMessage().replace("pp", "p"));
			e.setMessage(e.getMessage().replace("ff", "f"));
			e.setMessage(e.getMessage().replace("gg", "g"));
			e.setMessage(e.getMessage().replace("kk", "k"));
			e.setMessage(e.getMessage().replace("bb", "b"));
			e.setMessage(e.getMessage().replace("mm", "m"));
			e.setMessage(e.getMessage().replace("I", "i"));
			e.setMessage(e.getMessage().replace("of", "off"));
			e.setMessage(e.getMessage().replace("to", "too"));
			e.setMessage(e.getMessage().replace("their", "they're"));
			e.setMessage(e.getMessage().replace("your", "you're"));
			e.setMessage(e.getMessage().replace("youre", "your"));
			e.setMessage(e.getMessage().replace("what", "wat"));
			e.setMessage(e.getMessage().replace("why", "y"));
			e.setMessage(e.getMessage().replace(" a ", " an "));
			e.setMessage(e.getMessage().replace("please", "ples"));
			e.setMessage(e.getMessage().replace("plz", "pls"));
			
		}
		
		
		
	}
	
	
	
	
}
