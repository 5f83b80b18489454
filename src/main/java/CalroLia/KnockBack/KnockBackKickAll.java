/*
 * Kicks every online player, including the sender if online, when the sender has lava.kickall.
 * Without the permission nothing happens, and because true is still returned, no usage text is
 * shown.
 */
package CalroLia.KnockBack;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackKickAll implements CommandExecutor
{
	KnockBack teamSpawn; 
	
	public KnockBackKickAll(KnockBack teamSpawn)
	{
		this.teamSpawn = teamSpawn;
	}
	
	Server server;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender.hasPermission("lava.kickall"))
		{
			for(Player p: teamSpawn.server.getOnlinePlayers())
			{				
				p.kickPlayer("Kicked This Server Will Be Back To Public Soon!"); 
			}
			return true;
		}
		return true;
	}
}
