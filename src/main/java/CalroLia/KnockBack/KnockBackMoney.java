/*
 * Shows the sender their points from general.players.<name>.points; getInt gives 0 for an absent
 * entry. The sender is cast to Player, so the command expects a player.
 */
package CalroLia.KnockBack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackMoney implements CommandExecutor
{
	KnockBack teamSpawn;
	
	public KnockBackMoney(KnockBack teamSpawn)
	{
		this.teamSpawn = teamSpawn;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{		
		if(sender.hasPermission("lava.points"))
		{
			Player player = ((Player)sender);
			
			int mymoney = teamSpawn.config.getInt("general.players." + player.getName() + ".points") ;
			
			player.sendMessage("Your Points Are: " + mymoney);
		}
		return true;
	}
}
