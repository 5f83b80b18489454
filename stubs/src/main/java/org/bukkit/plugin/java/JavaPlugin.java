// Stand-in for Bukkit's JavaPlugin: the data folder, config.yml, the logger and the commands of plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	Server server;
	File dataFolder;
	FileConfiguration config;
	final Map<String, Command> commands = new HashMap<>();

	/**
	 * Called by the stand-in server's loader before onEnable.
	 */
	public void init(Server server, File dataFolder, Map<String, Map<String, String>> commands)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		// Only usage is kept; Bukkit also reads description, aliases and permission.
		commands.forEach((name, properties) -> this.commands.put(name, new Command(properties.get("usage"))));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	/**
	 * Loads config.yml from the data folder on the first call.
	 */
	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(dataFolder.getName());
	}

	public Server getServer()
	{
		return server;
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}
}
