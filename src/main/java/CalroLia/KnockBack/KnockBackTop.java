/*
 * Lists online players ranked by XP level, highest first, for senders with lava.top.
 */
package CalroLia.KnockBack;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackTop implements CommandExecutor {

	KnockBack teamSpawn;

	public KnockBackTop(KnockBack instance) {
		teamSpawn = instance;	
	}
	
	/**
	 * Rank counter kept between calls; it is reset to 1 after each listing so the next list starts
	 * at 1.
	 */
	private int position = 1;
		
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("lava.top")) {
			Player[] players = teamSpawn.server.getOnlinePlayers();
			KnockBackComparable[] users = new KnockBackComparable[players.length];

			sender.sendMessage(ChatColor.GRAY + "---------- " + ChatColor.GOLD + "Xp Management" +ChatColor.GRAY + ": " + ChatColor.DARK_AQUA + "Top list " + ChatColor.GRAY + "----------");

			for (int i = 0; i < players.length; i++) {
				users[i] = new KnockBackComparable(players[i].getName(), players[i].getLevel());
			}             

			// Reverses KnockBackComparable's natural order to put the highest level first.
			Arrays.sort(users, Collections.reverseOrder());

			for (KnockBackComparable u : users) {
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GRAY + "] " + ChatColor.DARK_GREEN + position + ". " + ChatColor.GRAY + u.getName() + ChatColor.GOLD + ": " + ChatColor.DARK_GREEN + "Level " + ChatColor.WHITE + u.getLevel());
				position++;
			}
			position = 1;
			return true;
		}else {
			// Returning false makes Bukkit show the command's usage text.
			return false;
		}
	}
	
}
