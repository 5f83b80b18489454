// Stand-in for Bukkit's Command: a command declared in plugin.yml, with its usage line and executor.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class Command
{
	final String usage;
	CommandExecutor executor;

	public Command(String usage)
	{
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	/**
	 * Runs the executor as a server does: false sends the usage, an exception an internal error.
	 */
	public void execute(CommandSender sender, String label, String[] args)
	{
		try
		{
			// The usage goes out as written, even when empty, unlike Bukkit, which replaces
			// <command> with the label and sends nothing for an empty usage.
			if(!executor.onCommand(sender, this, label, args))
			{
				sender.sendMessage(usage);
			}
		}
		catch(RuntimeException e)
		{
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}
}
