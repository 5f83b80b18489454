/*
 * JUnit tests that write a config.yml into a temporary data folder, load the plugin through
 * Server.load and drive it with console lines. They then check the messages players receive, their
 * state and the YAML on disk. Each test must call start first, because it creates server and
 * plugin, which every helper uses. run only feeds more lines to the same server.
 */
package CalroLia.KnockBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plugin as the stand-in server does (plugin.yml, the main class, onEnable) and drives it with console lines.
 */
public class KnockBackTest
{
	/**
	 * Each test gets an empty root, so no config or player data carries over from another test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Server server;
	KnockBack plugin;

	void start(String config, String... lines) throws Exception
	{
		// The config is written before loading, in the folder Server.load derives from the root
		// and the plugin.yml name, so onEnable reads it.
		File data = new File(folder.getRoot(), "KnockBack");
		data.mkdirs();
		Files.writeString(new File(data, "config.yml").toPath(), config);
		server = new Server(folder.getRoot());
		plugin = (KnockBack) server.load(getClass().getClassLoader());
		run(lines);
	}

	void run(String... lines)
	{
		for(String line : lines)
		{
			server.console(line);
		}
	}

	/** An admin stores spawn N at (N, 70, N) for N = 1..9 and opens the games. */
	void spawns()
	{
		// The admin gets the nodes that /location and /kbjoin check before storing the spawns.
		run("join admin lava.kickall lava.allowjoin");
		for(int n = 1; n <= 9; n++)
		{
			// Spawn n is stored as "n.0,70.0,n.0,world"; for example, n = 9 gives
			// 9.0,70.0,9.0,world.
			run("move admin " + n + " 70 " + n, "admin /location " + n);
		}
		run("admin /kbjoin on");
	}

	Player player(String name)
	{
		return server.getPlayer(name);
	}

	String lastMessage(String name)
	{
		List<String> messages = player(name).messages;
		// A player who has received no message makes this throw IndexOutOfBoundsException.
		return messages.get(messages.size() - 1);
	}

	FileConfiguration saved()
	{
		// Reads the file afresh, so it shows only what the plugin has saved, not its in-memory
		// config.
		return new FileConfiguration(new File(folder.getRoot(), "KnockBack/config.yml"));
	}

	@Test
	public void enableReadsTheJoinFlagThenKbJoinOffAndPermissionRefuseJoin() throws Exception
	{
		// bob lacks lava.join and is refused. A bare /kbjoin only prints its usage and leaves the
		// flag on. After /kbjoin off, even a player with the node is refused.
		start("general:\n  defaultjoin:\n    join: true\n", "join admin lava.allowjoin lava.join", "join bob");
		assertTrue(plugin.join);
		run("bob /join");
		assertEquals("You Don't Have Permission!", lastMessage("bob"));
		run("admin /kbjoin");
		assertEquals("/kbjoin <on|off>", lastMessage("admin"));
		assertTrue(plugin.join);
		run("admin /kbjoin off", "admin /join");
		assertEquals("Not Able To Join Right Now!", lastMessage("admin"));
	}

	@Test
	public void locationStoresNineSpawnsAndJoinGivesTheKitAtOne() throws Exception
	{
		start("");
		spawns();
		// The section's text is kept so the later equality proves that neither /location without a
		// number nor /location 12 saved anything.
		String stored = saved().get("general.locations").toString();
		assertTrue(stored.contains("Location_Nine_Spawn=9.0,70.0,9.0,world"));
		run("move admin 50 50 50", "admin /location", "admin /location 12");
		assertEquals("Usage: /location <1-9>", lastMessage("admin"));
		assertEquals(stored, saved().get("general.locations").toString());
		run("join alice lava.join", "alice /join");
		Location at = player("alice").getLocation();
		// Join picks one of the nine spawns, so only their shape is checked: x equals z, x lies in
		// 1..9, and y is 70.
		assertTrue(at.getX() == at.getZ() && at.getX() >= 1 && at.getX() <= 9 && at.getY() == 70);
		assertEquals("[BONE x1 {DAMAGE_ALL=2}, APPLE x20]", Arrays.toString(Arrays.copyOf(player("alice").getInventory().getContents(), 2)));
		assertEquals("[SPEED 12000 3]", player("alice").getActivePotionEffects().toString());
	}

	@Test
	public void shopBuysLeatherOnlyWithEnoughPointsAndJoinWearsIt() throws Exception
	{
		start("general:\n  players:\n    alice:\n      points: 2500\n");
		spawns();
		// bob has no points, so 0 is below the 2000 price; his stored defaults stay false and 0.
		run("join bob lava.shop", "bob /shop leather");
		assertEquals("You Can't Buy This! It Costs 2000 Points!", lastMessage("bob"));
		assertEquals(false, saved().get("general.players.bob.leather"));
		assertEquals(0, saved().getInt("general.players.bob.points"));
		run("join alice lava.join lava.shop lava.points", "alice /shop");
		assertTrue(player("alice").messages.contains("Leather - Leather Armor - 2000 Points"));
		// alice starts with 2500 points; buying leather at 2000 leaves 500, and the next /join
		// puts the four pieces on.
		run("alice /shop leather", "alice /join", "alice /points");
		assertEquals(true, saved().get("general.players.alice.leather"));
		assertEquals(500, saved().getInt("general.players.alice.points"));
		assertEquals("[LEATHER_HELMET x1, LEATHER_CHESTPLATE x1, LEATHER_LEGGINGS x1, LEATHER_BOOTS x1]", Arrays.toString(player("alice").getInventory().getArmorContents()));
		assertEquals("Your Points Are: 500", lastMessage("alice"));
		Player bob = player("bob");
		// After two helmets are added and two teleports follow, one helmet sits in the armour slot
		// and one stays in the inventory.
		bob.getInventory().addItem(new ItemStack(Material.LEATHER_HELMET, 1), new ItemStack(Material.LEATHER_HELMET, 1));
		bob.teleport(bob.getLocation());
		bob.teleport(bob.getLocation());
		assertEquals("inventory [LEATHER_HELMET x1], armour [LEATHER_HELMET x1, null, null, null]", bob.getInventory().toString());
	}

	@Test
	public void topListsHighestLevelFirstAndNeedsItsPermission() throws Exception
	{
		// Each kill line kills v with the named killer. That gives a, b and c 1, 3 and 2 kills,
		// which /top shows as levels, highest first, with v at 0.
		start("", "join a lava.top", "join b", "join c", "join v", "kill v a", "kill v b", "kill v b", "kill v b", "kill v c", "kill v c", "a /top");
		List<String> messages = player("a").messages, top = Arrays.asList("[] 1. b: Level 3", "[] 2. c: Level 2", "[] 3. a: Level 1", "[] 4. v: Level 0");
		assertEquals(top, messages.subList(messages.size() - 4, messages.size()));
		run("console /top");
		// subList(1, 5) skips the console's first message and takes the four rows.
		assertEquals(top, server.consoleMessages.subList(1, 5));
		run("v /top");
		// The reply "/top" is the usage line that Command sends when the executor returns false.
		assertEquals("/top", lastMessage("v"));
	}

	@Test
	public void killAllSparesStaffAndKickAllEmptiesTheServer() throws Exception
	{
		start("", "join admin lava.killall lava.kickall", "join bob", "move admin 5 5 5", "move bob 7 7 7", "admin /killall");
		// bob died and respawned at the world spawn, x 0; the delta 0 makes the double comparison
		// exact.
		assertEquals(0, player("bob").getLocation().getX(), 0);
		assertEquals("Type /join To Join!", lastMessage("bob"));
		assertEquals(5, player("admin").getLocation().getX(), 0);
		run("admin /kickall");
		assertEquals(0, server.getOnlinePlayers().length);
	}

	@Test
	public void gmTogglesAndTimeSetsDayOrNight() throws Exception
	{
		start("", "join admin lava.gm lava.time", "admin /gm");
		assertEquals(GameMode.CREATIVE, player("admin").getGameMode());
		run("admin /gm", "admin /time night");
		assertEquals(GameMode.SURVIVAL, player("admin").getGameMode());
		assertEquals(13000, player("admin").getWorld().getTime());
		run("admin /time day");
		assertEquals(1000, player("admin").getWorld().getTime());
	}

	@Test
	public void firstJoinWritesDefaultsAndResetsPlayersButNotStaff() throws Exception
	{
		start("", "join alice", "join admin lava.kickall");
		assertEquals(false, saved().get("general.players.alice.leather"));
		assertEquals(0, saved().get("general.players.alice.points"));
		assertEquals("world 0.5 64.0 0.5", player("alice").getLocation().toString());
		assertEquals("world 0.0 64.0 0.0", player("admin").getLocation().toString());
	}

	@Test
	public void killsPayPointsAndStreaksAndVictimsLoseDropsAndStreak() throws Exception
	{
		// "kill k v" kills k with v as the killer; "kill v k" then gives k its first kill.
		start("", "join k", "join v", "kill k v", "kill v k");
		assertEquals(100, saved().getInt("general.players.k.points"));
		assertEquals(1, saved().getInt("general.players.k.streak"));
		assertEquals(1, player("k").getLevel());
		assertEquals("APPLE x10", player("k").getInventory().getContents()[0].toString());
		assertEquals(0, plugin.config.getInt("general.players.v.streak"));
		// The ground list stays empty after v's death, so that death left no drops.
		assertEquals(new ArrayList<>(), player("v").getWorld().items);
		// Four more kills give k five in a row: 5 × 100 points plus the 300 streak bonus makes
		// 800.
		run("kill v k", "kill v k", "kill v k", "kill v k");
		// onDisable runs before saved() reads the file for the final totals.
		plugin.onDisable();
		assertEquals(800, saved().getInt("general.players.k.points"));
		assertEquals("k Has A Streak Of 5! He Earned 300 More Points!", lastMessage("v"));
	}

	@Test
	public void hungerIsRefilledFrom200TicksOn() throws Exception
	{
		// Each tick advances the scheduler once, so food stays at 5 through 199 ticks and the
		// 200th refills it to 20.
		start("", "join a", "hunger a 5", "tick 199");
		assertEquals(5, player("a").getFoodLevel());
		run("tick 1");
		assertEquals(20, player("a").getFoodLevel());
	}
}
