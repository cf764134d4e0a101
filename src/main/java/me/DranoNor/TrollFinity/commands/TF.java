/*
 * Handles the tf command: after a permission check it shows a help list, or it dispatches on the
 * first argument, case-insensitively, to a subcommand acting on the online player named in the
 * second argument. Each subcommand has two branches: one runs when the sender holds that
 * subcommand's permission or trollfinity.*, and the next, with the same name, only reports missing
 * permission. Toggle state for chatter and no-pickup lives in static maps keyed by player name.
 * isChatter is public so that Listeners can read it when rewriting chat.
 */
package me.DranoNor.TrollFinity.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.DranoNor.TrollFinity.Main;
import me.DranoNor.TrollFinity.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TF implements CommandExecutor{
	
	/**
	 * Static, so every TF instance shares the plugin from the most recent construction.
	 */
	static Main plugin;
	public TF(Main main) {
		plugin = main;
	}
	
    /**
     * Names of players whose chat Listeners rewrites; a name is present while the toggle is on.
     */
    public static HashMap<String, Boolean> isChatter = new HashMap<String, Boolean>();
    /**
     * Names of players whose item pickup was switched off here; used only to decide which way the
     * next nopickup call toggles.
     */
    static HashMap<String, Boolean> isNoPick = new HashMap<String, Boolean>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Because && binds tighter than ||, the condition reads as (tf label and trollfinity.use)
		// or trollfinity.*, so a holder of trollfinity.* enters here whatever the label.
		if(label.equalsIgnoreCase("tf") && sender.hasPermission("trollfinity.use") || sender.hasPermission("trollfinity.*")) {
			// With no arguments a player gets the help list, while a console sender gets nothing
			// here.
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					
				}else {
				Player p = (Player) sender;
				p.sendMessage(Utils.chat("&c&l--&6&lTrollfinity&b&l&c&l--"));
				p.sendMessage(Utils.chat("&e<> &7is required"));
				p.sendMessage(Utils.chat("&e[] &7is optional"));
				p.sendMessage(Utils.chat("&6Commands"));
				p.sendMessage(Utils.chat("&e/tf &7Trollfinity help menu"));
				p.sendMessage(Utils.chat("&e/tf push <player> [power] &7Pushes player in facing direction"));
				p.sendMessage(Utils.chat("&e/tf closeinv <player> &7Closes player's inventory screen if open"));
				p.sendMessage(Utils.chat("&e/tf ignite <player> [seconds] &7Sets player on fire"));
				p.sendMessage(Utils.chat("&e/tf chatter <player> &7Toggles grammar mistakes when player chats"));
				p.sendMessage(Utils.chat("&e/tf NoPickUp <player> &7Toggles player's ability to pick up items"));
				p.sendMessage(Utils.chat("&e/tf HandSwap <player> &7Swaps the items in player's main and off hand"));
				p.sendMessage(Utils.chat("&e/tf Fakeleave <player> &7Broadcasts player leave message in chat"));
				p.sendMessage(Utils.chat("&e/tf Creepertroll <player> &7Plays creeper hissing sound behind player"));
				p.sendMessage(Utils.chat("&e/tf Jumpscare <player> &7Plays a loud unpleasing noice for player"));
				p.sendMessage(Utils.chat("&e/tf DropFood <player> &7Drops all food items in hotbar"));
				p.sendMessage(Utils.chat("&e/tf ForceChat <player> [message] &7Forces player to send specified message in chat"));
				p.sendMessage(Utils.chat("&e/tf FakeOP <player> &7Sends player a fake message as if they got opped"));
				p.sendMessage(Utils.chat("&e/tf Starve <player> [hunger_level] &7Sets player hunger level to selected level from 0-20"));
				p.sendMessage(Utils.chat("&e/tf HelmetSwap <player> &7Swaps the item in player's main hand with their helmet"));
				p.sendMessage(Utils.chat("&e/tf Turn <player> &7Turns player around 180 degrees"));
				return true;
				}
			}else if(args.length == 1 && !args[0].equalsIgnoreCase("help")) { 
				sender.sendMessage(Utils.chat("&cPlayer not specified or command not recognized!"));
				return true;
			}else { 
				if(args[0].equalsIgnoreCase("help")) {
					if(!(sender instanceof Player)) {
						
					}else {
					Player p = (Player) sender;
					p.sendMessage(Utils.chat("&c&l--&6&lTrollfinity&b&l&c&l--"));
					p.sendMessage(Utils.chat("&e<> &7is required"));
					p.sendMessage(Utils.chat("&e[] &7is optional"));
					p.sendMessage(Utils.chat("&6Commands"));
					p.sendMessage(Utils.chat("&e/tf &7Trollfinity help menu"));
					p.sendMessage(Utils.chat("&e/tf push <player> [power] &7Pushes player in facing direction"));
					p.sendMessage(Utils.chat("&e/tf closeinv <player> &7Closes player's inventory screen if open"));
					p.sendMessage(Utils.chat("&e/tf ignite <player> [seconds] &7Sets player on fire"));
					p.sendMessage(Utils.chat("&e/tf chatter <player> &7Toggles grammar mistakes when player chats"));
					p.sendMessage(Utils.chat("&e/tf NoPickUp <player> &7Toggles player's ability to pick up items"));
					p.sendMessage(Utils.chat("&e/tf HandSwap <player> &7Swaps the items in player's main and off hand"));
					p.sendMessage(Utils.chat("&e/tf Fakeleave <player> &7Broadcasts player leave message in chat"));
					p.sendMessage(Utils.chat("&e/tf Creepertroll <player> &7Plays creeper hissing sound behind player"));
					p.sendMessage(Utils.chat("&e/tf Jumpscare <player> &7Plays a loud unpleasing noice for player"));
					p.sendMessage(Utils.chat("&e/tf DropFood <player> &7Drops all food items in hotbar"));
					p.sendMessage(Utils.chat("&e/tf ForceChat <player> [message] &7Forces player to send specified message in chat"));
					p.sendMessage(Utils.chat("&e/tf FakeOP <player> &7Sends player a fake message as if they got opped"));
					p.sendMessage(Utils.chat("&e/tf Starve <player> [hunger_level] &7Sets player hunger level to selected level from 0-20"));
					p.sendMessage(Utils.chat("&e/tf HelmetSwap <player> &7Swaps the item in player's main hand with their helmet"));
					p.sendMessage(Utils.chat("&e/tf Turn <player> &7Turns player around 180 degrees"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("push") && (sender.hasPermission("trollfinity.push") || sender.hasPermission("trollfinity.*"))){
					// Bukkit.getPlayer gives null when no online player matches, and that case
					// gets the not-online message.
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Only exactly three arguments use the given power; any other count above two
					// falls to the default push.
					if(args.length == 3) {
						// The look direction is a unit vector scaled by the integer power, so
						// power 3 sets a velocity three times the facing direction. A non-integer
						// throws NumberFormatException, which is caught and reported.
						try{target.setVelocity(target.getLocation().getDirection().multiply(Integer.parseInt(args[2])));}
						catch (Exception e) {
							sender.sendMessage(Utils.chat("&cPush power must be an integer!"));
							return true;
						}
						return true;
					}else {
						// The default power 1 launches the player at the plain facing vector.
						target.setVelocity(target.getLocation().getDirection().multiply(1));
						return true;
					}
					}else {
						sender.sendMessage(Utils.chat("&cThat player is not online!"));
						return true;
					}
					
				}else if(args[0].equalsIgnoreCase("push")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("closeinv") && (sender.hasPermission("trollfinity.closeinv") || sender.hasPermission("trollfinity.*"))){
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					target.closeInventory();
					return true;
					}else {
						sender.sendMessage(Utils.chat("&cThat player is not online!"));
						return true;
					}
					
				}else if(args[0].equalsIgnoreCase("closeinv")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("ignite") && (sender.hasPermission("trollfinity.ignite") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					if(args.length == 3) {
						// Seconds are turned into ticks at 20 per second, so 5 becomes 100 fire
						// ticks.
						try{target.setFireTicks(Integer.parseInt(args[2]) * 20);}
						catch (Exception e) {
							sender.sendMessage(Utils.chat("&cFireticks must be an integer!"));
							return true;
						}	
						return true;
					}else {
						// The default of 100 ticks is 5 seconds of burning.
						target.setFireTicks(100);
						return true;
					}
					}else {
						sender.sendMessage(Utils.chat("&cThat player is not online!"));
						return true;
					}
					
				}else if(args[0].equalsIgnoreCase("ignite")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("chatter") && (sender.hasPermission("trollfinity.chatter") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);					
					// Membership decides the direction of the toggle: a present name is removed,
					// and an absent one is added.
					if(isChatter.containsKey(target.getName())) {
					isChatter.remove(target.getName());
					sender.sendMessage(Utils.chat("&eUnchattered " + target.getName() + "&e!"));
					return true;
					}else {
					isChatter.put(target.getName(), true);
					sender.sendMessage(Utils.chat("&eChattered " + target.getName() + "&e!"));
					return true;
					}
					}else {
						sender.sendMessage(Utils.chat("&cThat player is not online!"));
						return true;
					}
				}else if(args[0].equalsIgnoreCase("chatter")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("nopickup") && (sender.hasPermission("trollfinity.nopickup") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// The map, not the player's current flag, decides the toggle. Both branches
					// keep setCanPickupItems in step with it.
					if(isNoPick.containsKey(target.getName())) {
						isNoPick.remove(target.getName());
						target.setCanPickupItems(true);
						sender.sendMessage(Utils.chat("&e" + target.getName() + " &ecan now pick up items!"));
						return true;
						}else {
						isNoPick.put(target.getName(), true);
						target.setCanPickupItems(false);
						sender.sendMessage(Utils.chat("&e" + target.getName() + " &ecan no longer pick up items!"));
						return true;
						}
					}else {
						sender.sendMessage(Utils.chat("&cThat player is not online!"));
						return true;
					}
				}else if(args[0].equalsIgnoreCase("nopickup")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("handswap") && (sender.hasPermission("trollfinity.handswap") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Both hands are copied before either slot is written, so the second set does
					// not read a slot the first already replaced.
					ItemStack mainHand = new ItemStack(target.getInventory().getItemInMainHand());
					ItemStack offHand = new ItemStack(target.getInventory().getItemInOffHand());
					
					target.getInventory().setItemInOffHand(mainHand);
					target.getInventory().setItemInMainHand(offHand);
					sender.sendMessage(Utils.chat("&eSwapped items in "+target.getName()+"'s hands"));
					return true;
					
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("handswap")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("fakeleave") && (sender.hasPermission("trollfinity.fakeleave") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Only a broadcast message is sent, and the target stays connected.
					Bukkit.broadcastMessage(Utils.chat("&e"+target.getName()+"&e left the game"));
					return true;
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("fakeleave")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("creepertroll") && (sender.hasPermission("trollfinity.creepertroll") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Player.playSound is heard only by the target, here at their own location
					// with volume 5 and pitch 1.
					target.playSound(target.getLocation(), Sound.ENTITY_CREEPER_PRIMED, 5, 1);
					return true;
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("creepertroll")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("jumpscare") && (sender.hasPermission("trollfinity.jumpscare") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Volume 100 and pitch 2 make the sound loud and high for the target alone.
					target.playSound(target.getLocation(), Sound.ENTITY_ENDERMAN_DEATH, 100, 2);
					return true;
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("jumpscare")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("dropfood") && (sender.hasPermission("trollfinity.dropfood") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// The first pass records edible stacks in hotbar slots 0 to 8, and the second
					// drops and clears them. For example, bread in slot 2 is stored in items[2],
					// dropped at the player's feet, and slot 2 is then emptied.
					ItemStack[] items = new ItemStack[9];					
					for(int i=0;i<9;i++) {
					    // An empty slot returns null, so it is checked before getType is called.
					    if(target.getInventory().getItem(i) != null && target.getInventory().getItem(i).getType().isEdible()) {
					        items[i] = target.getInventory().getItem(i);
					    }
					}
					for(int i=0;i<9;i++) {
					    if(items[i] != null) {
					        target.getWorld().dropItemNaturally(target.getLocation(), items[i]);
					        target.getInventory().setItem(i, null);
					    }
					} 
					return true;
					
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("dropfood")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("forcechat") && (sender.hasPermission("trollfinity.forcechat") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					if(args.length > 2) {
					// Every argument from index 2 on is part of the message.
					List<String> msg = new ArrayList<String>();
					for(int i=2;i<args.length;i++) {
						msg.add(args[i]);
					}
					// Words are joined with a space after each, so "hi there" is sent as "hi there
					// " with a trailing space.
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < msg.size(); i++) {
					        sb.append(msg.get(i));
					        sb.append(" ");
					}
					String combinedString = sb.toString();				
					// Player.chat runs text beginning with "/" as a command, so that case is
					// refused.
					if(combinedString.startsWith("/")) {
						sender.sendMessage(Utils.chat("&cForced chat messages cannot be commands!"));
						return true;
					}
					target.chat(combinedString);
					return true;
					}else {
						sender.sendMessage(Utils.chat("&cYou must specify a chat message!"));
						return true;
					}
					
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("forcechat")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if((args[0].equalsIgnoreCase("fakeop")) && (sender.hasPermission("trollfinity.fakeop") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Sent only to the target, so no one else sees the message.
					target.sendMessage(Utils.chat("&7&o[Server: Made "+target.getName()+" &7&oa server operator]"));
					return true;
					
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("fakeop")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("starve") && (sender.hasPermission("trollfinity.starve") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					// Any value after the name is parsed and passed to setFoodLevel unchanged.
					// With no value, the level drops to 1.
					if(args.length > 2) {
					try{target.setFoodLevel(Integer.parseInt(args[2]));}
					catch (Exception e) {
						sender.sendMessage(Utils.chat("&cThat is not a number!"));
						return true;
					}
					return true;
					
					}else {
					target.setFoodLevel(1);
					return true;
					
					}
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("starve")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("helmetswap") && (sender.hasPermission("trollfinity.helmetswap") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					ItemStack mainHand = new ItemStack(target.getInventory().getItemInMainHand());
					// An empty helmet slot can be null, so only a present helmet is copied;
					// otherwise null goes into the main hand.
					ItemStack helmet = target.getInventory().getHelmet() == null ? null : new ItemStack(target.getInventory().getHelmet());
					target.getInventory().setHelmet(mainHand);
					target.getInventory().setItemInMainHand(helmet);
					return true;
					
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("helmetswap")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else if(args[0].equalsIgnoreCase("turn") && (sender.hasPermission("trollfinity.turn") || sender.hasPermission("trollfinity.*"))) {
					if(!(Bukkit.getPlayer(args[1]) == null)) {
					Player target = Bukkit.getPlayer(args[1]);
					Location loc = target.getLocation();
					// Yaw is shifted by 180 degrees while staying in the 0–360 range when it
					// starts there: 90 becomes 270, and 200 becomes 20.
					if(loc.getYaw() > 180.0F) {
					    loc.setYaw(loc.getYaw() - 180.0F);
					    // Teleporting to the same spot with the new yaw is what makes the turn
					    // take effect on the player.
					    target.teleport(loc);
					    return true;				    
					}else {					    
						 loc.setYaw(loc.getYaw() + 180.0F);
						 target.teleport(loc);
						 return true;	
					}				
					}else {
					sender.sendMessage(Utils.chat("&cThat player is not online!"));
					return true;
					}
				}else if(args[0].equalsIgnoreCase("turn")) {
					sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
					return true;
					
				}else {
					sender.sendMessage(Utils.chat("&cCommand not recognized!"));
					return true;
				}
			}
		}else if(label.equalsIgnoreCase("tf")){
			sender.sendMessage(Utils.chat("&cYou do not have permission to use this command!"));
			return true;
			
		}else {
			return false;
		}
			// This is reached when a console sender gives no arguments, or uses "help".
			return false;
		}
	
}
