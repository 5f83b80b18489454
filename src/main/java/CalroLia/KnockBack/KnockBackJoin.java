/*
 * Handles /join: if the sender has lava.join and the plugin's join flag is on, it clears the
 * player's inventory, gives a base kit plus extras switched on by per-player config flags, applies
 * speed, then teleports the player to one of nine configured spawn points chosen at random. Each
 * spawn is stored as an "x,y,z,world" string. Every one of the nine is parsed before the pick, so
 * all nine keys must be present and well formed.
 */
package CalroLia.KnockBack;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KnockBackJoin implements CommandExecutor
{
	/**
	 * Plugin instance that supplies the join flag, the config and the server used for world
	 * lookups.
	 */
	KnockBack teamSpawn;
	
	public KnockBackJoin(KnockBack teamSpawn)
	{
		this.teamSpawn = teamSpawn; 
	}
			
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
	// Checks that the sender may join
		
		if(sender.hasPermission("lava.join"))
		{
			// Set the command sender as a player
			
			Player player = ((Player)sender);
			
			// Closed games return before anything is touched, so the player's inventory is left as
			// it was.
			if(teamSpawn.join == false)
			{
				player.sendMessage(ChatColor.RED + "Not Able To Join Right Now!"); 
				return true;
			}
					
			// Each key must hold "x,y,z,world"; a missing key yields null here.
			String loc1 = teamSpawn.config.getString("general.locations.Location_One_Spawn");
			String loc2 = teamSpawn.config.getString("general.locations.Location_Two_Spawn");
			String loc3 = teamSpawn.config.getString("general.locations.Location_Three_Spawn");
			String loc4 = teamSpawn.config.getString("general.locations.Location_Four_Spawn");
			String loc5 = teamSpawn.config.getString("general.locations.Location_Five_Spawn");
			String loc6 = teamSpawn.config.getString("general.locations.Location_Six_Spawn");
			String loc7 = teamSpawn.config.getString("general.locations.Location_Seven_Spawn");
			String loc8 = teamSpawn.config.getString("general.locations.Location_Eight_Spawn");
			String loc9 = teamSpawn.config.getString("general.locations.Location_Nine_Spawn");
								
			// Cleared first so the kit replaces whatever the player carried rather than adding to
			// it.
			player.getInventory().clear(); 
			
			ItemStack item = new ItemStack(Material.BONE, 1); 
			
			// An unsafe enchantment ignores whether the enchantment fits the item, which lets a
			// bone carry Sharpness II.
			item.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
			
			player.getInventory().addItem(item);
			
			// The item variable is reused for each stack; the base kit always has 20 apples.
			item = new ItemStack(Material.APPLE, 20); 
			
			player.getInventory().addItem(item);
			
			// Perks live at general.players.<name>.<perk>; getBoolean gives false for an absent
			// entry, so a player with no entries gets only the base kit.
			if(teamSpawn.config.getBoolean("general.players." + player.getName() + ".knockback"))
			{
				item = new ItemStack(Material.STICK, 1);
			
				item.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
				
				player.getInventory().addItem(item);
			}
			
			// The armour is added to the inventory, not put on.
			if(teamSpawn.config.getBoolean("general.players." + player.getName() + ".leather"))
			{
				item = new ItemStack(Material.LEATHER_BOOTS, 1);
				
				player.getInventory().addItem(item);
				
				item = new ItemStack(Material.LEATHER_LEGGINGS, 1);
				
				player.getInventory().addItem(item);
				
				item = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
				
				player.getInventory().addItem(item);
				
				item = new ItemStack(Material.LEATHER_HELMET, 1);
				
				player.getInventory().addItem(item);
			}
			
			if(teamSpawn.config.getBoolean("general.players." + player.getName() + ".strength"))
			{
				player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 500, 0));
				
				player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 500, 1));
			}
			
			if(teamSpawn.config.getBoolean("general.players." + player.getName() + ".jump"))
			{
				// Jump Boost II for 1000 ticks (50 s).
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000, 1));
			}
			
			if(teamSpawn.config.getBoolean("general.players." + player.getName() + ".extendedapples"))
			{
				// A second stack of 20, for 40 apples in total.
				item = new ItemStack(Material.APPLE, 20); 				
				
				player.getInventory().addItem(item);
			}
			
			// Every joining player gets Speed IV for 12000 ticks, which is 10 minutes.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 12000, 3));
			
			// Declare a Array String variable for the config string above
			
			String[] Location_One = loc1.split(","); 
			
			// Delcare the world string value  	    	    	    	    	    
			
			String w1 = Location_One[3];
			
			// Looks up the world named in the location string

			World spawnw1 = teamSpawn.getServer().getWorld(w1);
			
			// Declares double and re-formats string value as a double	    	    	    	    	    
			// Does this three times, for the x the y then the z
			
			double spawnx1 = Double.parseDouble(Location_One[0]);
		
			// Example: "10.5,64,-3,world" splits into ["10.5","64","-3","world"], giving x 10.5, y
			// 64, z -3 and the world looked up by that name.
			double spawny1 = Double.parseDouble(Location_One[1]);
		
			double spawnz1 = Double.parseDouble(Location_One[2]);
				
			// Sets a new location variable from world x y z
			
			Location Spawn_One = new Location(spawnw1, spawnx1, spawny1, spawnz1);
			
			// The same parse is repeated for each remaining key; index 3 must be the world name,
			// so each string needs at least four parts.
			String[] Location_Two = loc2.split(","); 
			
			String w2 = Location_Two[3];
			
			World spawnw2 = teamSpawn.getServer().getWorld(w2);
			
			double spawnx2 = Double.parseDouble(Location_Two[0]);
					
			double spawny2 = Double.parseDouble(Location_Two[1]);
					
			double spawnz2 = Double.parseDouble(Location_Two[2]);
					
			Location Spawn_Two = new Location(spawnw2, spawnx2, spawny2, spawnz2);
			
			String[] Location_Three = loc3.split(","); 
			
			String w3 = Location_Three[3];
			
			World spawnw3 = teamSpawn.getServer().getWorld(w3);
			
			double spawnx3 = Double.parseDouble(Location_Three[0]);
						
			double spawny3 = Double.parseDouble(Location_Three[1]);
						
			double spawnz3 = Double.parseDouble(Location_Three[2]);
					
			Location Spawn_Three = new Location(spawnw3, spawnx3, spawny3, spawnz3);
			
			String[] Location_Four = loc4.split(","); 
			
			String w4 = Location_Four[3];
			
			World spawnw4 = teamSpawn.getServer().getWorld(w4);
			
			double spawnx4 = Double.parseDouble(Location_Four[0]);
						
			double spawny4 = Double.parseDouble(Location_Four[1]);
						
			double spawnz4 = Double.parseDouble(Location_Four[2]);
						
			Location Spawn_Four = new Location(spawnw4, spawnx4, spawny4, spawnz4);
			
			String[] Location_Five = loc5.split(","); 
			
			String w5 = Location_Five[3];
			
			World spawnw5 = teamSpawn.getServer().getWorld(w5);
			
			double spawnx5 = Double.parseDouble(Location_Five[0]);
						
			double spawny5 = Double.parseDouble(Location_Five[1]);
						
			double spawnz5 = Double.parseDouble(Location_Five[2]);
						
			Location Spawn_Five = new Location(spawnw5, spawnx5, spawny5, spawnz5);
			
			String[] Location_Six = loc6.split(","); 
			
			String w6 = Location_Six[3];
			
			World spawnw6 = teamSpawn.getServer().getWorld(w6);
			
			double spawnx6 = Double.parseDouble(Location_Six[0]);
						
			double spawny6 = Double.parseDouble(Location_Six[1]);
						
			double spawnz6 = Double.parseDouble(Location_Six[2]);
						
			Location Spawn_Six = new Location(spawnw6, spawnx6, spawny6, spawnz6);
			
			String[] Location_Seven = loc7.split(","); 
			
			String w7 = Location_Seven[3];
			
			World spawnw7 = teamSpawn.getServer().getWorld(w7);
			
			double spawnx7 = Double.parseDouble(Location_Seven[0]);
						
			double spawny7 = Double.parseDouble(Location_Seven[1]);
						
			double spawnz7 = Double.parseDouble(Location_Seven[2]);
						
			Location Spawn_Seven = new Location(spawnw7, spawnx7, spawny7, spawnz7);
			
			String[] Location_Eight = loc8.split(","); 
			
			String w8 = Location_Eight[3];
			
			World spawnw8 = teamSpawn.getServer().getWorld(w8);
			
			double spawnx8 = Double.parseDouble(Location_Eight[0]);
						
			double spawny8 = Double.parseDouble(Location_Eight[1]);
						
			double spawnz8 = Double.parseDouble(Location_Eight[2]);
						
			Location Spawn_Eight = new Location(spawnw8, spawnx8, spawny8, spawnz8);
			
			String[] Location_Nine = loc9.split(","); 
			
			String w9 = Location_Nine[3];
			
			World spawnw9 = teamSpawn.getServer().getWorld(w9);
			
			double spawnx9 = Double.parseDouble(Location_Nine[0]);
						
			double spawny9 = Double.parseDouble(Location_Nine[1]);
						
			double spawnz9 = Double.parseDouble(Location_Nine[2]);
						
			Location Spawn_Nine = new Location(spawnw9, spawnx9, spawny9, spawnz9);
			
			// Order does not affect the outcome because the pick below is uniform.
			Location[] locArray = new Location[9];
			
			locArray[0] = Spawn_One;
			locArray[1] = Spawn_Two;
			locArray[2] = Spawn_Three;
			locArray[3] = Spawn_Four;
			locArray[4] = Spawn_Five;
			locArray[5] = Spawn_Six;
			locArray[6] = Spawn_Seven;
			locArray[7] = Spawn_Eight;
			locArray[8] = Spawn_Nine;
			
			Random rand = new Random();
			
			// nextInt(9) returns 0 to 8, so each of the nine spawns is equally likely.
			int locValue = rand.nextInt(locArray.length);
			
			// Teleport comes last, so the player arrives already holding the kit and carrying the
			// effects.
			player.teleport(locArray[locValue]);
			
			player.sendMessage(ChatColor.AQUA + "You Have Joined!");
		}
		else
		{
			// The else branch also casts the sender, so both paths expect a player.
			Player player = ((Player)sender);
			
			player.sendMessage(ChatColor.RED + "You Don't Have Permission!");
		}
		
		// Returns the command 
		
		return true;
	}	
}
