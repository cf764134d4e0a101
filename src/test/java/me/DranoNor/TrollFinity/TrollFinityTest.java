/*
 * Starts the plug-in once per test in a fresh temporary folder, runs lines typed as the console or
 * a player, and checks what each /tf subcommand leaves behind: player fields, inventory slots,
 * world drops and messages. Console.run sends each line either to the /tf command, as the console
 * or a named player, or to chat; the player and console objects record what the plug-in did to
 * them for the assertions. Setup order matters: Console enables the plug-in and puts the players
 * online, and only then can Bukkit.getPlayer find Alice and Bob.
 */
package me.DranoNor.TrollFinity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Starts the plug-in as the server does, from plugin.yml through Main.onEnable, with Alice (an
 * operator), Bob and Carl online, and runs typed lines as the console or a player.
 */
class TrollFinityTest {

	@TempDir
	File folder;
	Console console;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		// Console clears the static player map and replaces the plugin manager, so no player,
		// permission or chat handler carries over from an earlier test.
		console = new Console(folder, "Alice", "Bob", "Carl");
		alice = Bukkit.getPlayer("Alice");
		bob = Bukkit.getPlayer("Bob");
		// An operator passes every hasPermission check, so Alice needs no granted nodes.
		run("op Alice");
	}

	/**
	 * A line such as "Bob: hi" is Bob chatting, "Bob: /tf ..." is Bob's command, and a line with
	 * no name runs as the console, which has every permission.
	 */
	private void run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
	}

	/** The last message received, without its colour codes. */
	private static String last(List<String> messages) {
		// Throws when the list is empty, so only call it after a message is expected.
		return ChatColor.stripColor(messages.get(messages.size() - 1));
	}

	@Test
	void enablingSavesTheConfigAndTfAnswersTheConsoleWithItsUsage() {
		assertTrue(new File(folder, "plugins/TrollFinity/config.yml").isFile());
		run("/tf");
		// The console got the usage, which PluginCommand.execute sends with "<command>" replaced
		// by the label only when the command returns false.
		assertEquals(List.of("/tf <subcommand> <player> [value]"), console.messages);
	}

	@Test
	void helpListsTheCommandsWithOrWithoutArguments() {
		run("Alice: /tf");
		List<String> menu = List.copyOf(alice.messages);
		alice.messages.clear();
		run("Alice: /tf help x");
		assertTrue(menu.size() > 4);
		assertEquals(menu, alice.messages);
	}

	@Test
	void pushSetsTheVelocityAlongTheFacing() {
		run("Alice: /tf push Bob");
		// At yaw 0 and pitch 0 the direction is (-0.0, -0.0, 1); record equality compares the
		// signed zeros too.
		assertEquals(bob.getLocation().getDirection(), bob.velocity);
		run("Alice: /tf push Bob 3");
		assertEquals(bob.getLocation().getDirection().multiply(3), bob.velocity);
	}

	@Test
	void closeinvClosesTheInventory() {
		run("/tf closeinv Bob");
		assertTrue(bob.inventoryClosed);
	}

	@Test
	void igniteSetsFireTicks() {
		run("/tf ignite Bob");
		assertEquals(100, bob.fireTicks);
		run("/tf ignite Bob 2");
		// The expected values are 100 fire ticks with no value and 40 for a value of 2.
		assertEquals(40, bob.fireTicks);
	}

	@Test
	void chatterRewritesChatUntilToggledOff() {
		run("/tf chatter Bob", "Bob: I will tell your friend what happened today");
		// Player.chat passes the text through the registered chat handlers and then broadcasts
		// "<Bob> " plus the result, so Alice sees the rewritten line.
		assertEquals("<Bob> i wil tel you're friend wat hapened tooday", last(alice.messages));
		run("/tf chatter Bob", "Bob: I will tell your friend");
		assertEquals("<Bob> I will tell your friend", last(alice.messages));
	}

	@Test
	void nopickupTogglesPickingUp() {
		run("/tf nopickup Bob");
		assertFalse(bob.canPickupItems);
		run("/tf nopickup Bob");
		assertTrue(bob.canPickupItems);
		// One reply to the console per toggle.
		assertEquals(2, console.messages.size());
	}

	@Test
	void handswapSwapsTheHands() {
		run("give Bob BREAD 5", "/tf handswap Bob");
		PlayerInventory inventory = bob.getInventory();
		// ItemStack is a record, so equality is type and amount; an empty hand reads back as AIR
		// with amount 0.
		assertEquals(new ItemStack(Material.BREAD, 5), inventory.getItemInOffHand());
		assertEquals(Material.AIR, inventory.getItemInMainHand().getType());
		run("/tf handswap Bob");
		assertEquals(new ItemStack(Material.BREAD, 5), inventory.getItemInMainHand());
		assertEquals(Material.AIR, inventory.getItemInOffHand().getType());
	}

	@Test
	void fakeleaveIsBroadcastToEveryone() {
		run("/tf fakeleave Bob");
		assertEquals("Bob left the game", last(alice.messages));
		assertEquals("Bob left the game", last(bob.messages));
		assertEquals("Bob left the game", last(console.messages));
	}

	@Test
	void creepertrollAndJumpscareAreHeardByTheTargetAlone() {
		run("/tf creepertroll Bob", "/tf jumpscare Bob");
		assertEquals(List.of(Sound.ENTITY_CREEPER_PRIMED, Sound.ENTITY_ENDERMAN_DEATH), bob.sounds);
		assertTrue(alice.sounds.isEmpty());
	}

	@Test
	void dropfoodDropsTheFoodInTheHotbarOnly() {
		run("give Bob BREAD 5", "give Bob STONE 3", "give Bob APPLE 2");
		// The counter only repeats the give six times; each stone takes the next empty slot,
		// filling 3 to 8 so the final bread lands in slot 9, outside the hotbar.
		for (int slot = 3; slot < 9; slot++) {
			run("give Bob STONE");
		}
		run("give Bob BREAD 5", "/tf dropfood Bob");
		assertEquals(List.of(new ItemStack(Material.BREAD, 5), new ItemStack(Material.APPLE, 2)), console.world.drops);
		// Empty slots read as null, since setItem stores AIR as null.
		assertEquals(null, bob.getInventory().getItem(0));
		assertEquals(new ItemStack(Material.STONE, 3), bob.getInventory().getItem(1));
		assertEquals(null, bob.getInventory().getItem(2));
		assertEquals(new ItemStack(Material.BREAD, 5), bob.getInventory().getItem(9));
	}

	@Test
	void forcechatMakesTheTargetChatThroughTheChatHandler() {
		run("/tf chatter Bob", "/tf forcechat Bob I will tell", "/tf chatter Bob");
		// The expected text keeps a trailing space after "tel".
		assertEquals("<Bob> i wil tel ", last(alice.messages));
	}

	@Test
	void fakeopIsSentToTheTargetAlone() {
		run("/tf fakeop Bob");
		assertEquals("[Server: Made Bob a server operator]", last(bob.messages));
		assertTrue(alice.messages.isEmpty() && console.messages.isEmpty());
	}

	@Test
	void starveSetsTheFoodLevel() {
		run("/tf starve Bob");
		assertEquals(1, bob.foodLevel);
		run("/tf starve Bob 7");
		assertEquals(7, bob.foodLevel);
	}

	@Test
	void helmetswapSwapsTheMainHandAndTheHelmet() {
		run("give Alice PUMPKIN", "/tf helmetswap Alice");
		PlayerInventory inventory = alice.getInventory();
		assertEquals(Material.PUMPKIN, inventory.getHelmet().getType());
		assertEquals(Material.AIR, inventory.getItemInMainHand().getType());
		run("/tf helmetswap Alice");
		assertEquals(Material.PUMPKIN, inventory.getItemInMainHand().getType());
		// The empty main hand, swapped into the helmet slot, is stored as null.
		assertEquals(null, inventory.getHelmet());
	}

	@Test
	void turnTurnsByHalfACircle() {
		float yaw = bob.getLocation().getYaw();
		run("/tf turn Bob");
		// The yaw starts at 0, so it reads 180 after one turn and 360 after two.
		assertEquals(yaw + 180, bob.getLocation().getYaw());
		run("/tf turn Bob");
		assertEquals(yaw + 360, bob.getLocation().getYaw());
	}

	@Test
	void permissionsAreCheckedForTfAndEachSubcommand() {
		run("Bob: /tf push Alice");
		assertEquals("You do not have permission to use this command!", last(bob.messages));
		run("perm Bob trollfinity.use", "Bob: /tf push Alice");
		// The second denial is for the subcommand, since Bob now holds trollfinity.use but not
		// trollfinity.push.
		assertEquals(2, bob.messages.size());
		assertEquals("You do not have permission to use this command!", last(bob.messages));
		// Velocity starts at (0, 0, 0); a push at yaw 0 would make z equal to 1.
		assertEquals(0, alice.velocity.z());
		run("perm Bob trollfinity.push", "Bob: /tf push Alice");
		// Still two messages, so a successful push sends Bob nothing.
		assertEquals(2, bob.messages.size());
		assertEquals(alice.getLocation().getDirection(), alice.velocity);
		// Player.hasPermission only matches exact node strings, so this expects the command to
		// accept the "trollfinity.*" node itself.
		run("perm Carl trollfinity.*", "Carl: /tf ignite Alice");
		assertEquals(100, alice.fireTicks);
	}

	@Test
	void unknownPlayersSubcommandsAndMissingArgumentsAreReported() {
		run("Alice: /tf push Dave");
		assertEquals("That player is not online!", last(alice.messages));
		run("Alice: /tf dance Bob");
		assertEquals("Command not recognized!", last(alice.messages));
		run("Alice: /tf push");
		assertEquals("Player not specified or command not recognized!", last(alice.messages));
	}

	@Test
	void nonIntegersAreRefusedByPushIgniteAndStarve() {
		run("/tf push Bob 1.5", "/tf ignite Bob x", "/tf starve Bob x");
		assertEquals(List.of("Push power must be an integer!", "Fireticks must be an integer!", "That is not a number!"),
				console.messages.stream().map(ChatColor::stripColor).toList());
		// Fire ticks and food level keep their initial values of 0 and 20 after the refusals.
		assertEquals(0, bob.fireTicks);
		assertEquals(20, bob.foodLevel);
	}

	@Test
	void forcechatRefusesCommandsAndEmptyMessages() {
		run("/tf forcechat Bob /op Bob");
		assertEquals("Forced chat messages cannot be commands!", last(console.messages));
		// Nothing is broadcast for a refused message.
		assertTrue(alice.messages.isEmpty() && bob.messages.isEmpty());
		run("/tf forcechat Bob");
		assertEquals("You must specify a chat message!", last(console.messages));
	}
}
