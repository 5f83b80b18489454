/*
 * Sells upgrades for points through a command: the balance is read from the shared config and
 * checked against the price, and on success a flag is set, the price deducted and config.yml
 * saved. Without lava.shop the command does nothing; with no arguments it prints the price list.
 * Each branch compares args[0] case-insensitively with one item name, so at most one branch runs,
 * and an unknown name prints nothing.
 */
package CalroLia.KnockBack;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KnockBackShop implements CommandExecutor {

    /**
     * Plugin instance holding the config shared with the kill rewards that earn these points.
     */
    KnockBack teamSpawn;

    public KnockBackShop(KnockBack instance) {
        teamSpawn = instance;
    }
    
    /**
     * Balance under general.players.<name>.points; getInt returns 0 when the key is missing, so a
     * player without a record can buy nothing.
     */
    public int getPoints(Player player) {
    	return (teamSpawn.config.getInt("general.players." + player.getName() + ".points"));
    }
        
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	
        if (sender.hasPermission("lava.shop")) {
            if(args.length == 0)
            {
                // The list goes to any sender; buying below needs a player.
                sender.sendMessage(ChatColor.GOLD + "Bones Shop - Type /shop <powerup>");
                sender.sendMessage(ChatColor.AQUA + "Strength - 10,000 Points");
                sender.sendMessage(ChatColor.AQUA + "Jump - 10,000 Points");
                sender.sendMessage(ChatColor.AQUA + "Apples - 20 More Apples - 10,000 Points");
                sender.sendMessage(ChatColor.AQUA + "Leather - Leather Armor - 2000 Points");
                sender.sendMessage(ChatColor.AQUA + "KnockBack - KnockBack Stick - 20,000 Points");
                return true;
            }
            if(args[0].equalsIgnoreCase("strength")) {
            	Player player = (Player) sender;
            	// The only check is the balance, so an owned flag does not stop a second purchase
            	// and the price is taken again; e.g. 12,000 points buys strength and leaves 2,000,
            	// while 9,999 is refused.
            	if (getPoints(player) < 10000) {
            		player.sendMessage(ChatColor.RED + "You Can't Buy This! It Costs 10,000 Points!");
            	}else {
            		teamSpawn.config.set("general.players." + player.getName() +  ".strength", true);
            		// Reads the balance again rather than reusing getPoints; both read the same
            		// key, so the stored value becomes the balance minus the price.
            		teamSpawn.config.set("general.players." + player.getName() + ".points", teamSpawn.config.getInt("general.players." + player.getName() + ".points") - 10000);
            		try {
    					// A failed save is only printed; the flag and new balance stay in memory
    					// and the success message is still sent.
    					teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
            		player.sendMessage(ChatColor.GREEN + "Bought Strength!");
            	}
            }
            if(args[0].equalsIgnoreCase("jump")) {
            	Player player = (Player) sender;
            	if (getPoints(player) < 10000) {
            		player.sendMessage(ChatColor.RED + "You Can't Buy This! It Costs 10,000 Points!");
            	}else {
            		// Sets a jump flag that this class only writes and never reads.
            		teamSpawn.config.set("general.players." + player.getName() +  ".jump", true);
            		teamSpawn.config.set("general.players." + player.getName() + ".points", teamSpawn.config.getInt("general.players." + player.getName() + ".points") - 10000);
            		try {
    					teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
            		player.sendMessage(ChatColor.GREEN + "Bought Jump!");
            	}        	}
            if(args[0].equalsIgnoreCase("knockback")) {
            	Player player = (Player) sender;
            	// KnockBack is the dearest item, at 20,000 points.
            	if (getPoints(player) < 20000) {
            		player.sendMessage(ChatColor.RED + "You Can't Buy This! It Costs 20,000 Points!");
            	}else {
            		teamSpawn.config.set("general.players." + player.getName() +  ".knockback", true);
            		teamSpawn.config.set("general.players." + player.getName() + ".points", teamSpawn.config.getInt("general.players." + player.getName() + ".points") - 20000);
            		try {
    					teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
            		player.sendMessage(ChatColor.GREEN + "Bought KnockBack!");
            	}
            }
            if(args[0].equalsIgnoreCase("apples")) {
            	Player player = (Player) sender;
            	if (getPoints(player) < 10000) {
            		player.sendMessage(ChatColor.RED + "You Can't Buy This! It Costs 10,000 Points!");
            	}else {
            		// The argument is apples, but the flag key written is extendedapples.
            		teamSpawn.config.set("general.players." + player.getName() +  ".extendedapples", true);
            		teamSpawn.config.set("general.players." + player.getName() + ".points", teamSpawn.config.getInt("general.players." + player.getName() + ".points") - 10000);
            		try {
    					teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
            		player.sendMessage(ChatColor.GREEN + "Bought Extended Apples!");
            	}
            }
            if(args[0].equalsIgnoreCase("leather")) {
            	Player player = (Player) sender;
            	// Leather is the cheapest item, at 2,000 points; e.g. a balance of 2,100 leaves
            	// 100 after buying.
            	if (getPoints(player) < 2000) {
            		player.sendMessage(ChatColor.RED + "You Can't Buy This! It Costs 2000 Points!");
            	}else {
            		teamSpawn.config.set("general.players." + player.getName() +  ".leather", true);
            		teamSpawn.config.set("general.players." + player.getName() + ".points", teamSpawn.config.getInt("general.players." + player.getName() + ".points") - 2000);
            		try {
    					teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
            		player.sendMessage(ChatColor.GREEN + "Bought Leather Armor!");
            	}
            }
        }
        // Reached after a purchase, a refusal, an unknown name or a missing permission, so Bukkit
        // never shows the usage text for this command.
        return true;
    }
    
}
