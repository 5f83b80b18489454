/*
 * Command executor that switches the sender between creative and survival and tells them the new
 * mode. A sender without the node gets no reply, and every path returns true, so the server never
 * sends a usage line.
 */
package CalroLia.KnockBack;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackGameMode implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// /gm toggles the sender between survival and creative; permission node lava.gm
		if(sender.hasPermission("lava.gm"))
		{
			Player player = ((Player)sender);
			
			// Any mode other than creative, survival included, leads to creative.
			if(player.getGameMode() == GameMode.CREATIVE)
			{
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.AQUA + "Game Mode Set To Survival!");
			}
			else
			{
				player.setGameMode(GameMode.CREATIVE);
				player.sendMessage(ChatColor.AQUA + "Game Mode Set To Creative!");
			}
		}
		return true;
	}
}
