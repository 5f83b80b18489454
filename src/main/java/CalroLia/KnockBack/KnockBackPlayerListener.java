/*
 * Keeps per-player records under general.players.<name> in the shared plugin config and runs a
 * kill-reward loop from Bukkit events. The first time a name joins, its record is seeded with
 * false flags and zero points. Players without lava.kickall also have their inventory, health,
 * food and position reset on each join. A player kill raises the killer's streak and points, with
 * bonuses at streaks 5 and 10, while every death clears drops and the victim's streak. Teleports
 * move items with certain ids from the inventory into empty armour slots.
 */
package CalroLia.KnockBack;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class KnockBackPlayerListener implements Listener {

	/**
	 * Plugin instance whose config and data folder every handler here reads and writes, so all
	 * changes go to one shared in-memory config.
	 */
	KnockBack teamSpawn;
	
	public KnockBackPlayerListener(KnockBack instance) {
		teamSpawn = instance;
	}
	
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Seeds a record only for names with no entry, so a returning player keeps saved points
		// and flags; the record is keyed by player name.
		if (!teamSpawn.config.contains("general.players." + player.getName())) {
			teamSpawn.config.set("general.players." + player.getName() + ".leather", false);
			teamSpawn.config.set("general.players." + player.getName() + ".iron", false);
			teamSpawn.config.set("general.players." + player.getName() + ".diamond", false);
			teamSpawn.config.set("general.players." + player.getName() + ".strength", false);
			teamSpawn.config.set("general.players." + player.getName() + ".points", 0);
			try {
				teamSpawn.config.get("general.players." + player.getName() + ".leather");
				teamSpawn.config.get("general.players." + player.getName() + ".iron");
				teamSpawn.config.get("general.players." + player.getName() + ".diamond");
				teamSpawn.config.get("general.players." + player.getName() + ".points");
				teamSpawn.config.get("general.players." + player.getName() + ".strength");
				// Writes the whole config to config.yml in the plugin's data folder; a failed
				// write is only printed, and the new defaults stay in memory.
				teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	  @EventHandler
	  public void onPlayerJoinReset(PlayerJoinEvent event)
	  {
	    Player player = event.getPlayer();
	    // Holders of lava.kickall keep their inventory, health, food and position on join.
	    if (player.hasPermission("lava.kickall")) {
	      return;
	    }
	    player.getInventory().clear();
	    player.setHealth(20);
	    player.setFoodLevel(20);
	    Location location = player.getWorld().getSpawnLocation();
	    // Adds 0.5 to the block X and Z to stand the player in the centre of the spawn block, e.g.
	    // spawn block (10, 64, -3) becomes (10.5, 64, -2.5).
	    player.teleport(new Location(location.getWorld(), location.getBlockX() + 0.5D, location.getBlockY(), location.getBlockZ() + 0.5D));
	  }
	  
	  @EventHandler
	    public void onDeath(PlayerDeathEvent e)
	    {
	        // Deaths without a killing player give no reward
	        if ( e.getEntity().getKiller() == null )
	            return;
	        if ( e.getEntityType() == EntityType.PLAYER ) {
	            Player p = e.getEntity();
	            Player killer = p.getKiller();
	            // Streak and points use getInt, which yields 0 for a missing key, so a killer with
	            // no record ends this step at streak 1 and 100 points.
	            teamSpawn.config.set("general.players." + killer.getName() + ".streak",  teamSpawn.config.getInt("general.players." + killer.getName() + ".streak") + 1);
	            teamSpawn.config.set("general.players." + killer.getName() + ".points",  teamSpawn.config.getInt("general.players." + killer.getName() + ".points") + 100);
	            ItemStack item = new ItemStack(Material.APPLE, 10);
	            // The XP level mirrors the streak, and KnockBackTop ranks players by that level.
	            killer.setLevel(teamSpawn.config.getInt("general.players." + killer.getName() + ".streak"));
	            killer.getInventory().addItem(item);
	            try {
					teamSpawn.config.save(new File(teamSpawn.getDataFolder(), "config.yml"));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
	            // Bonuses fire only at exactly 5 and 10, and are set after the save above, so they
	            // stay in memory until a later save; e.g. a killer at streak 4 with 1,000 points
	            // ends at streak 5 and 1,000 + 100 + 300 = 1,400 points.
	            if (teamSpawn.config.getInt("general.players." + killer.getName() + ".streak") == 5) {
	            	Bukkit.getServer().broadcastMessage(killer.getName() + ChatColor.GOLD + " Has A Streak Of 5! He Earned 300 More Points!");
	            	teamSpawn.config.set("general.players." + killer.getName() + ".points", teamSpawn.config.getInt("general.players." + killer.getName() + ".points") + 300);
	            }
	            if (teamSpawn.config.getInt("general.players." + killer.getName() + ".streak") == 10) {
	            	Bukkit.getServer().broadcastMessage(killer.getName() + ChatColor.GOLD + " Has A Streak Of 10! He Earned 600 More Points!");
	            	teamSpawn.config.set("general.players." + killer.getName() + ".points", teamSpawn.config.getInt("general.players." + killer.getName() + ".points") + 600);
	            }
	        }
	        Player p = e.getEntity();
	        Player killer = p.getKiller();
	        // Read after the bonuses, so the total shown includes them, e.g. 1,400 in the example
	        // above.
	        int mymoney = teamSpawn.config.getInt("general.players." + killer.getName() + ".points");
	        // Durations are in ticks: 100 ticks of blindness at amplifier 3 and 300 ticks of
	        // strength at amplifier 0, i.e. 5 and 15 seconds at 20 ticks per second.
	        killer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 3));
	        killer.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 0));
	        killer.sendMessage(ChatColor.GREEN + "You Have Earned 100 Points!");
	        killer.sendMessage(ChatColor.GREEN + "You Have " + mymoney + " Points!");
	    }
	  
	  @EventHandler
	  public void onPlayerDeath(PlayerDeathEvent event) {
	      Player player = event.getEntity();
	      // Runs for every death, whether or not a player killed; the streak reset is not saved
	      // here and reaches the file only with a later save.
	      event.getDrops().clear();
	      teamSpawn.config.set("general.players." + player.getName() + ".streak", 0);
	    }
	  
	  @EventHandler
	  public void onPlayerTeleport(PlayerTeleportEvent event) {
	    Player player = event.getPlayer();
	    // Each loop below scans these contents for one item id and fills its armour slot only
	    // while that slot is empty; the check runs per item, so the first match in slot order
	    // wins.
	    ItemStack[] contents = player.getInventory().getContents();
	    for (int i = 0; i < contents.length; i++) { ItemStack x = contents[i];
	      if ((x != null) && (x.getTypeId() == 298) && (player.getInventory().getHelmet() == null)) {
	        player.getInventory().setHelmet(x);
	        // Only this slot is emptied; a worn piece is never replaced, so a second one stays in
	        // the inventory.
	        player.getInventory().clear(i);
	      }
	    }
	    for (int i = 0; i < contents.length; i++) { ItemStack x = contents[i];
	      if ((x != null) && (x.getTypeId() == 299) && (player.getInventory().getChestplate() == null)) {
	        player.getInventory().setChestplate(x);
	        player.getInventory().clear(i);
	      }
	    }
	    for (int i = 0; i < contents.length; i++) { ItemStack x = contents[i];
	      if ((x != null) && (x.getTypeId() == 300) && (player.getInventory().getLeggings() == null)) {
	        player.getInventory().setLeggings(x);
	        player.getInventory().clear(i);
	      }
	    }
	    for (int i = 0; i < contents.length; i++) { ItemStack x = contents[i];
	      if ((x != null) && (x.getTypeId() == 301) && (player.getInventory().getBoots() == null)) {
	        player.getInventory().setBoots(x);
	        player.getInventory().clear(i);
	      }
	    }
	    // Sends the changed inventory and armour slots to the client.
	    player.updateInventory();
	  }
}
