package CalroLia.KnockBack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class KnockBackSetWarp implements CommandExecutor {

	
	
	/**
	 * Always returns true, so Bukkit never shows the usage message.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("lava.kickall")) {
			
		}
		
		return true;
	}

}
