/*
 * Command executor that records the sender's position as one of nine numbered spawns in the
 * plugin's shared config and writes config.yml to the data folder at once. It needs the
 * lava.kickall node, and senders without it get no reply.
 */
package CalroLia.KnockBack;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackLocation implements CommandExecutor {

	KnockBack teamSpawn;
	
	public KnockBackLocation(KnockBack teamSpawn)
	{
		this.teamSpawn = teamSpawn;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("lava.kickall")) {
			Player player = (Player) sender;
			// /location <1-9> stores the sender's place as spawn N, in the "x,y,z,world" form KnockBackJoin reads.
			String[] numbers = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};
			// Only one digit from 1 to 9 passes, so the index into numbers stays 0..8. For
			// example, "3" gives numbers[2], Three, and the key
			// general.locations.Location_Three_Spawn.
			if (args.length == 0 || !args[0].matches("[1-9]")) {
				player.sendMessage(ChatColor.RED + "Usage: /location <1-9>");
				return true;
			}
			Location loc = player.getLocation();
			teamSpawn.config.set("general.locations.Location_" + numbers[Integer.parseInt(args[0]) - 1] + "_Spawn", loc.getX() + "," + loc.getY() + "," + loc.getZ() + "," + loc.getWorld().getName());
			// A failed save is only printed: the value stays set in memory and the success message
			// still goes out.
			try {
				teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			player.sendMessage(ChatColor.GREEN + "Location " + args[0] + " Set!");
		}
		
		return true;
	}

}
