// Stand-in for the Minecraft server and Bukkit's Server: one world named "world", the players, a tick clock,
// the plugin loader and the console host that reads the lines a user types. Neither Minecraft nor Bukkit.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final File plugins;
	final World world = new World("world");
	final List<Player> players = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	JavaPlugin plugin;
	/** What the console was told, colours stripped. */
	public final List<String> consoleMessages = new ArrayList<>();
	/** The console as a command sender: it holds every permission and is no player. */
	final CommandSender consoleSender = new CommandSender()
	{
		public boolean hasPermission(String permission)
		{
			return true;
		}

		public void sendMessage(String message)
		{
			String text = ChatColor.stripColor(message);
			consoleMessages.add(text);
			System.out.println("[console] " + text);
		}
	};

	public Server(File plugins)
	{
		this.plugins = plugins;
		Bukkit.server = this;
	}

	public Player[] getOnlinePlayers()
	{
		return players.stream().filter(Player::isOnline).toArray(Player[]::new);
	}

	public Player getPlayer(String name)
	{
		// Exact, case-sensitive name here; Bukkit's getPlayer also takes a case-insensitive prefix
		// of a name.
		return Arrays.stream(getOnlinePlayers()).filter(player -> player.getName().equals(name)).findFirst().orElse(null);
	}

	public World getWorld(String name)
	{
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	/**
	 * Only online players get it here; Bukkit's broadcastMessage also writes to the console and
	 * returns the recipient count.
	 */
	public void broadcastMessage(String message)
	{
		for(Player player : getOnlinePlayers())
		{
			player.sendMessage(message);
		}
	}

	/**
	 * Loads the plugin as a server does: plugin.yml from the class path, the main class, onEnable.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException
	{
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")), (Map<String, Map<String, String>>) description.get("commands"));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Takes one console line: join, move, kill, hunger, tick, show, or NAME /COMMAND ARGS (NAME console for the console); main takes stop.
	 */
	public void console(String line)
	{
		String[] words = line.trim().split("\\s+");
		Player player = getPlayer(words[1]);
		switch(words[0])
		{
		case "join":
			players.add(player = new Player(this, words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)), world.getSpawnLocation()));
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "move":
			player.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			break;
		case "kill":
			player.killer = words.length > 2 ? getPlayer(words[2]) : null;
			player.setHealth(0);
			break;
		case "hunger":
			player.setFoodLevel(Integer.parseInt(words[2]));
			break;
		case "tick":
			for(int i = Integer.parseInt(words[1]); i > 0; i--)
			{
				world.time = (world.time + 1) % 24000;
				scheduler.tick();
			}
			break;
		case "show":
			System.out.println(player + ", time " + world.time + ", on the ground " + world.items);
			break;
		default:
			String label = words[1].substring(1);
			Command command = plugin.getCommand(label);
			if(command == null)
			{
				System.out.println("Unknown command: " + words[1]);
				break;
			}
			command.execute(words[0].equals("console") ? consoleSender : getPlayer(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	/**
	 * The console host: java -jar bukkit-standin.jar PLUGIN.jar, then console lines on standard input.
	 */
	public static void main(String[] args) throws Exception
	{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new File("plugins"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }));
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); )
		{
			try
			{
				server.console(line);
			}
			catch(RuntimeException e)
			{
				System.out.println("Cannot do \"" + line + "\": " + e);
			}
		}
		server.plugin.onDisable();
	}
}
