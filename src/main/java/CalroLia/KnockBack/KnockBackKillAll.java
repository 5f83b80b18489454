/*
 * Sets health to zero for every online player without lava.killall and tells them how to rejoin.
 * Since the sender must hold that permission, the sender is always among those skipped.
 */
package CalroLia.KnockBack;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackKillAll implements CommandExecutor
{
	KnockBack teamSpawn;
	
	public KnockBackKillAll(KnockBack teamSpawn)
	{
		this.teamSpawn = teamSpawn;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{		
		if(sender.hasPermission("lava.killall"))
		{
			for(Player p: teamSpawn.server.getOnlinePlayers())
			{	
				if(p.hasPermission("lava.killall"))
				{
					continue;
				}
				p.setHealth(0);
				p.sendMessage(ChatColor.GOLD + "Type /join To Join!"); 
			}
		}
		return true;
	}
}
