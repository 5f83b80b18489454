package CalroLia.KnockBack;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class KnockBackAllowJoin implements CommandExecutor
{
	KnockBack teamSpawn; 
			
	/**
	 * Keeps the plugin so the command can flip the shared join flag.
	 */
	public KnockBackAllowJoin(KnockBack teamSpawn)
	{
		this.teamSpawn = teamSpawn;
	}
	
	Server server; 
	
	@Override 
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// /kbjoin on && off true or false 
		
		// Permission node lava.allowjoin
		
		if(sender.hasPermission("lava.allowjoin"))
		{
			// Only "on" and "off" change the flag; any other argument is ignored and the command
			// still returns true, and no argument shows the usage.
			if(args.length == 0)
			{
				return false;
			}
			if(args[0].equalsIgnoreCase("on"))
			{
				sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "KBM" + ChatColor.GOLD + "]" + ChatColor.AQUA + "Games Are Active!");
				
				teamSpawn.join = true;
			}
			
			if(args[0].equalsIgnoreCase("off"))
			{
				sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "KBM" + ChatColor.GOLD + "]" + ChatColor.AQUA + "Games Are Offline!"); 
		
				teamSpawn.join = false;
			}
		}
		return true;
	}
}
