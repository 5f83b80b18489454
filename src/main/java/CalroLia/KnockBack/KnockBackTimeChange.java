/*
 * Command executor that sets the sender's world clock to 1000 for "day" or 13000 for "night",
 * matching either word in any case. Any other input gets the usage line, and every path returns
 * true.
 */
package CalroLia.KnockBack;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackTimeChange implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// /time day && night sets the sender's world time; permission node lava.time
		if(sender.hasPermission("lava.time"))
		{
			Player player = ((Player)sender);
			
			// The length check comes first, so a bare /time reaches the usage branch instead of
			// failing on args[0].
			if(args.length > 0 && args[0].equalsIgnoreCase("day"))
			{
				player.getWorld().setTime(1000);
				player.sendMessage(ChatColor.AQUA + "Time Set To Day!");
			}
			else if(args.length > 0 && args[0].equalsIgnoreCase("night"))
			{
				player.getWorld().setTime(13000);
				player.sendMessage(ChatColor.AQUA + "Time Set To Night!");
			}
			else
			{
				player.sendMessage(ChatColor.RED + "Usage: /time <day|night>");
			}
		}
		return true;
	}
}
